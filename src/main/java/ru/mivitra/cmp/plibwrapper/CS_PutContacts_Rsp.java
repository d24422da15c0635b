/*
 * Wraps a native response carrying only a contact vector, with no last flag, accessed through
 * PlibWrapperJNI with the stored native pointer. Wrappers from the public constructors own their
 * native objects and free them only in delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_PutContacts_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected CS_PutContacts_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_PutContacts_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_PutContacts_Rsp obj) {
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
				PlibWrapperJNI.delete_CS_PutContacts_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setContacts(ContactVector value) {
		PlibWrapperJNI.CS_PutContacts_Rsp_contacts_set(swigCPtr, this, ContactVector.getCPtr(value), value);
	}

	public ContactVector getContacts() {
		long cPtr = PlibWrapperJNI.CS_PutContacts_Rsp_contacts_get(swigCPtr, this);
		// The result is a non-owning ContactVector, or null when the native side reports a zero
		// pointer.
		return (cPtr == 0) ? null : new ContactVector(cPtr, false);
	}

	public CS_PutContacts_Rsp() {
		this(PlibWrapperJNI.new_CS_PutContacts_Rsp__SWIG_0(), true);
	}

	public CS_PutContacts_Rsp(CS_PutContacts_Rsp _obj) {
		this(PlibWrapperJNI.new_CS_PutContacts_Rsp__SWIG_1(CS_PutContacts_Rsp.getCPtr(_obj), _obj), true);
	}

	public CS_PutContacts_Rsp(Object _pck) {
		this(PlibWrapperJNI.new_CS_PutContacts_Rsp__SWIG_2(Object.getCPtr(_pck), _pck), true);
	}

	/**
	 * The id comes from the native object; calling this after delete passes pointer 0 to the
	 * native side.
	 */
	public int get_id() {
		return PlibWrapperJNI.CS_PutContacts_Rsp_get_id(swigCPtr, this);
	}

}
