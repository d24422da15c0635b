/*
 * Wraps a native transfer response extending PL_Rsp and exposes only its rsp_text field and an id
 * through PlibWrapperJNI.
 */
package ru.mivitra.cmp.plibwrapper;

public class Billing_MobileTransfer_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected Billing_MobileTransfer_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.Billing_MobileTransfer_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Billing_MobileTransfer_Rsp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Left empty, so garbage collection frees no native memory through this proxy; an owned object
	 * stays allocated until delete() is called.
	 */
	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Billing_MobileTransfer_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setRsp_text(String value) {
		PlibWrapperJNI.Billing_MobileTransfer_Rsp_rsp_text_set(swigCPtr, this, value);
	}

	public String getRsp_text() {
		return PlibWrapperJNI.Billing_MobileTransfer_Rsp_rsp_text_get(swigCPtr, this);
	}

	public Billing_MobileTransfer_Rsp() {
		this(PlibWrapperJNI.new_Billing_MobileTransfer_Rsp__SWIG_0(), true);
	}

	/**
	 * Copies through the native side into a new object that this proxy owns; a null argument is
	 * sent as handle 0.
	 */
	public Billing_MobileTransfer_Rsp(Billing_MobileTransfer_Rsp obj) {
		this(PlibWrapperJNI.new_Billing_MobileTransfer_Rsp__SWIG_1(Billing_MobileTransfer_Rsp.getCPtr(obj), obj), true);
	}

	public Billing_MobileTransfer_Rsp(Object obj) {
		this(PlibWrapperJNI.new_Billing_MobileTransfer_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Billing_MobileTransfer_Rsp_get_id(swigCPtr, this);
	}

}
