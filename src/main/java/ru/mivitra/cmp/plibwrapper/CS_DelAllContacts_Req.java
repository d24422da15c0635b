/*
 * Wraps a native request extending Function whose payload is a ContactVector, set and read through
 * PlibWrapperJNI, plus an id.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_DelAllContacts_Req extends Function {
	private transient long swigCPtr;

	protected CS_DelAllContacts_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_DelAllContacts_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_DelAllContacts_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_DelAllContacts_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * Passes the vector's handle, which is 0 when value is null, along with the vector proxy
	 * itself.
	 */
	public void setContacts(ContactVector value) {
		PlibWrapperJNI.CS_DelAllContacts_Req_contacts_set(swigCPtr, this, ContactVector.getCPtr(value), value);
	}

	/**
	 * The returned wrapper does not own the vector, so deleting it leaves the native data in
	 * place. It is null only when the native getter returns handle 0.
	 */
	public ContactVector getContacts() {
		long cPtr = PlibWrapperJNI.CS_DelAllContacts_Req_contacts_get(swigCPtr, this);
		return (cPtr == 0) ? null : new ContactVector(cPtr, false);
	}

	public CS_DelAllContacts_Req() {
		this(PlibWrapperJNI.new_CS_DelAllContacts_Req__SWIG_0(), true);
	}

	public CS_DelAllContacts_Req(CS_DelAllContacts_Req obj) {
		this(PlibWrapperJNI.new_CS_DelAllContacts_Req__SWIG_1(CS_DelAllContacts_Req.getCPtr(obj), obj), true);
	}

	public CS_DelAllContacts_Req(Function obj) {
		this(PlibWrapperJNI.new_CS_DelAllContacts_Req__SWIG_2(Function.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_DelAllContacts_Req_get_id(swigCPtr, this);
	}

}
