/*
 * Wraps a native credit response extending PL_Rsp with one text field and an id, each reached
 * through PlibWrapperJNI calls keyed by this class's handle.
 */
package ru.mivitra.cmp.plibwrapper;

public class Billing_RequestCredit_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected Billing_RequestCredit_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.Billing_RequestCredit_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Billing_RequestCredit_Rsp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	/**
	 * After delete() the handle is 0, and later getter or setter calls would pass 0 to the native
	 * side, so callers must not use the object once it is deleted.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Billing_RequestCredit_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setRsp_text(String value) {
		PlibWrapperJNI.Billing_RequestCredit_Rsp_rsp_text_set(swigCPtr, this, value);
	}

	public String getRsp_text() {
		return PlibWrapperJNI.Billing_RequestCredit_Rsp_rsp_text_get(swigCPtr, this);
	}

	/**
	 * Allocates a fresh native object and marks this proxy as its owner.
	 */
	public Billing_RequestCredit_Rsp() {
		this(PlibWrapperJNI.new_Billing_RequestCredit_Rsp__SWIG_0(), true);
	}

	public Billing_RequestCredit_Rsp(Billing_RequestCredit_Rsp obj) {
		this(PlibWrapperJNI.new_Billing_RequestCredit_Rsp__SWIG_1(Billing_RequestCredit_Rsp.getCPtr(obj), obj), true);
	}

	public Billing_RequestCredit_Rsp(Object obj) {
		this(PlibWrapperJNI.new_Billing_RequestCredit_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Billing_RequestCredit_Rsp_get_id(swigCPtr, this);
	}

}
