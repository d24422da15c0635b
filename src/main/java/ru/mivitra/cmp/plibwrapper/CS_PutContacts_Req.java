/*
 * Wraps a native request holding a contact vector and a no_profiles flag, both read and written
 * through PlibWrapperJNI with the stored pointer. A caller creates it, sets the contacts and the
 * flag, and releases the native object with delete, because finalize does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_PutContacts_Req extends Function {
	private transient long swigCPtr;

	protected CS_PutContacts_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_PutContacts_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_PutContacts_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_PutContacts_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setContacts(ContactVector value) {
		// A null vector is sent as pointer 0, and the Java vector is also passed so that it stays
		// reachable during the call.
		PlibWrapperJNI.CS_PutContacts_Req_contacts_set(swigCPtr, this, ContactVector.getCPtr(value), value);
	}

	public ContactVector getContacts() {
		long cPtr = PlibWrapperJNI.CS_PutContacts_Req_contacts_get(swigCPtr, this);
		// Built with ownership false, so deleting the returned vector frees nothing; a zero
		// pointer becomes null.
		return (cPtr == 0) ? null : new ContactVector(cPtr, false);
	}

	public void setNo_profiles(boolean value) {
		PlibWrapperJNI.CS_PutContacts_Req_no_profiles_set(swigCPtr, this, value);
	}

	public boolean getNo_profiles() {
		return PlibWrapperJNI.CS_PutContacts_Req_no_profiles_get(swigCPtr, this);
	}

	public CS_PutContacts_Req() {
		this(PlibWrapperJNI.new_CS_PutContacts_Req__SWIG_0(), true);
	}

	public CS_PutContacts_Req(CS_PutContacts_Req _obj) {
		this(PlibWrapperJNI.new_CS_PutContacts_Req__SWIG_1(CS_PutContacts_Req.getCPtr(_obj), _obj), true);
	}

	public CS_PutContacts_Req(Function _pck) {
		this(PlibWrapperJNI.new_CS_PutContacts_Req__SWIG_2(Function.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_PutContacts_Req_get_id(swigCPtr, this);
	}

}
