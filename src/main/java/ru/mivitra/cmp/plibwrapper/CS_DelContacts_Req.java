/*
 * Wraps a native request extending Function that carries a ContactVector and an id. Every access
 * goes through PlibWrapperJNI using this class's handle.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_DelContacts_Req extends Function {
	private transient long swigCPtr;

	protected CS_DelContacts_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_DelContacts_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_DelContacts_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	/**
	 * swigCMemOwn is cleared before the native delete, so a repeated call never frees the same
	 * object twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_DelContacts_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setContacts(ContactVector value) {
		PlibWrapperJNI.CS_DelContacts_Req_contacts_set(swigCPtr, this, ContactVector.getCPtr(value), value);
	}

	/**
	 * Gives back a non-owning wrapper, so deleting it leaves the vector alive; a zero handle
	 * yields null.
	 */
	public ContactVector getContacts() {
		long cPtr = PlibWrapperJNI.CS_DelContacts_Req_contacts_get(swigCPtr, this);
		return (cPtr == 0) ? null : new ContactVector(cPtr, false);
	}

	public CS_DelContacts_Req() {
		this(PlibWrapperJNI.new_CS_DelContacts_Req__SWIG_0(), true);
	}

	/**
	 * Creates a new native object from the given one, owned by the new proxy.
	 */
	public CS_DelContacts_Req(CS_DelContacts_Req obj) {
		this(PlibWrapperJNI.new_CS_DelContacts_Req__SWIG_1(CS_DelContacts_Req.getCPtr(obj), obj), true);
	}

	public CS_DelContacts_Req(Function obj) {
		this(PlibWrapperJNI.new_CS_DelContacts_Req__SWIG_2(Function.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_DelContacts_Req_get_id(swigCPtr, this);
	}

}
