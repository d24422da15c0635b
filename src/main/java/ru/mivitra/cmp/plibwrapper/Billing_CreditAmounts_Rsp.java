/*
 * Wraps a native response extending PL_Rsp that exposes a text field, a CreditInfoVector of
 * entries, a last flag and an id. Each is read or written through PlibWrapperJNI with this class's
 * handle. Owned objects are freed by delete() and not by garbage collection.
 */
package ru.mivitra.cmp.plibwrapper;

public class Billing_CreditAmounts_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected Billing_CreditAmounts_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.Billing_CreditAmounts_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Billing_CreditAmounts_Rsp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Billing_CreditAmounts_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setRsp_text(String value) {
		PlibWrapperJNI.Billing_CreditAmounts_Rsp_rsp_text_set(swigCPtr, this, value);
	}

	public String getRsp_text() {
		return PlibWrapperJNI.Billing_CreditAmounts_Rsp_rsp_text_get(swigCPtr, this);
	}

	public void setInfo(CreditInfoVector value) {
		PlibWrapperJNI.Billing_CreditAmounts_Rsp_info_set(swigCPtr, this, CreditInfoVector.getCPtr(value), value);
	}

	/**
	 * The returned wrapper is built with ownership false, so deleting or collecting it never frees
	 * the native vector. A zero handle from the native getter yields null instead of a wrapper.
	 */
	public CreditInfoVector getInfo() {
		long cPtr = PlibWrapperJNI.Billing_CreditAmounts_Rsp_info_get(swigCPtr, this);
		return (cPtr == 0) ? null : new CreditInfoVector(cPtr, false);
	}

	public void setLast(boolean value) {
		PlibWrapperJNI.Billing_CreditAmounts_Rsp_last_set(swigCPtr, this, value);
	}

	public boolean getLast() {
		return PlibWrapperJNI.Billing_CreditAmounts_Rsp_last_get(swigCPtr, this);
	}

	public Billing_CreditAmounts_Rsp() {
		this(PlibWrapperJNI.new_Billing_CreditAmounts_Rsp__SWIG_0(), true);
	}

	public Billing_CreditAmounts_Rsp(Billing_CreditAmounts_Rsp obj) {
		this(PlibWrapperJNI.new_Billing_CreditAmounts_Rsp__SWIG_1(Billing_CreditAmounts_Rsp.getCPtr(obj), obj), true);
	}

	/**
	 * Object here is the package's own Object class, not java.lang.Object, which has no getCPtr; a
	 * class in the same package shadows the java.lang one.
	 */
	public Billing_CreditAmounts_Rsp(Object obj) {
		this(PlibWrapperJNI.new_Billing_CreditAmounts_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Billing_CreditAmounts_Rsp_get_id(swigCPtr, this);
	}

}
