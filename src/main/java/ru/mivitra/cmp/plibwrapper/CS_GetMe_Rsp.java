/*
 * Wraps a native response carrying one contact, a short pinbot value and a no_change_avatar flag,
 * each read and written through PlibWrapperJNI with the stored pointer. Public constructors create
 * owned native objects that only delete releases, and the contact returned by the getter does not
 * own its memory.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_GetMe_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected CS_GetMe_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetMe_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetMe_Rsp obj) {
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
				PlibWrapperJNI.delete_CS_GetMe_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setContact(Contact value) {
		PlibWrapperJNI.CS_GetMe_Rsp_contact_set(swigCPtr, this, Contact.getCPtr(value), value);
	}

	/**
	 * A zero native pointer yields null; otherwise the Contact is built without ownership, so
	 * deleting it leaves the native contact alone.
	 */
	public Contact getContact() {
		long cPtr = PlibWrapperJNI.CS_GetMe_Rsp_contact_get(swigCPtr, this);
		return (cPtr == 0) ? null : new Contact(cPtr, false);
	}

	public void setPinbot(short value) {
		PlibWrapperJNI.CS_GetMe_Rsp_pinbot_set(swigCPtr, this, value);
	}

	public short getPinbot() {
		return PlibWrapperJNI.CS_GetMe_Rsp_pinbot_get(swigCPtr, this);
	}

	public void setNo_change_avatar(boolean value) {
		PlibWrapperJNI.CS_GetMe_Rsp_no_change_avatar_set(swigCPtr, this, value);
	}

	public boolean getNo_change_avatar() {
		return PlibWrapperJNI.CS_GetMe_Rsp_no_change_avatar_get(swigCPtr, this);
	}

	public CS_GetMe_Rsp() {
		this(PlibWrapperJNI.new_CS_GetMe_Rsp__SWIG_0(), true);
	}

	public CS_GetMe_Rsp(CS_GetMe_Rsp _obj) {
		this(PlibWrapperJNI.new_CS_GetMe_Rsp__SWIG_1(CS_GetMe_Rsp.getCPtr(_obj), _obj), true);
	}

	/**
	 * Both the source object's pointer and the object itself are passed, and the new wrapper owns
	 * the resulting native object.
	 */
	public CS_GetMe_Rsp(Object _pck) {
		this(PlibWrapperJNI.new_CS_GetMe_Rsp__SWIG_2(Object.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetMe_Rsp_get_id(swigCPtr, this);
	}

}
