/*
 * Wraps a native response with a contact vector and a last flag, forwarding field access and the
 * id query to PlibWrapperJNI. Finalize is empty, so native memory owned by a wrapper from a public
 * constructor is released only when delete is called.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_GetProfiles_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected CS_GetProfiles_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetProfiles_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for null, so callers can pass a missing object straight to native calls.
	 */
	protected static long getCPtr(CS_GetProfiles_Rsp obj) {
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
				PlibWrapperJNI.delete_CS_GetProfiles_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setContacts(ContactVector value) {
		PlibWrapperJNI.CS_GetProfiles_Rsp_contacts_set(swigCPtr, this, ContactVector.getCPtr(value), value);
	}

	public ContactVector getContacts() {
		long cPtr = PlibWrapperJNI.CS_GetProfiles_Rsp_contacts_get(swigCPtr, this);
		// The wrapper is made with ownership false, leaving ownership on the native side, and a
		// zero pointer maps to null.
		return (cPtr == 0) ? null : new ContactVector(cPtr, false);
	}

	public void setLast(boolean value) {
		PlibWrapperJNI.CS_GetProfiles_Rsp_last_set(swigCPtr, this, value);
	}

	public boolean getLast() {
		return PlibWrapperJNI.CS_GetProfiles_Rsp_last_get(swigCPtr, this);
	}

	public CS_GetProfiles_Rsp() {
		this(PlibWrapperJNI.new_CS_GetProfiles_Rsp__SWIG_0(), true);
	}

	public CS_GetProfiles_Rsp(CS_GetProfiles_Rsp _obj) {
		this(PlibWrapperJNI.new_CS_GetProfiles_Rsp__SWIG_1(CS_GetProfiles_Rsp.getCPtr(_obj), _obj), true);
	}

	public CS_GetProfiles_Rsp(Object _pck) {
		this(PlibWrapperJNI.new_CS_GetProfiles_Rsp__SWIG_2(Object.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetProfiles_Rsp_get_id(swigCPtr, this);
	}

}
