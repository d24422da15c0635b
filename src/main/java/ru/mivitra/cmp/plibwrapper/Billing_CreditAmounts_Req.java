/*
 * Wraps a native request object reached through a long handle, and reads and writes its lang field
 * and id through PlibWrapperJNI. The superclass Function gets an upcast handle for the same
 * object, so each layer keeps its own pointer and each must be cleared on delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Billing_CreditAmounts_Req extends Function {
	private transient long swigCPtr;

	/**
	 * cPtr is stored here unchanged, while the superclass gets the value returned by the upcast
	 * call. cMemoryOwn decides whether delete() frees the native object.
	 */
	protected Billing_CreditAmounts_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.Billing_CreditAmounts_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Billing_CreditAmounts_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Billing_CreditAmounts_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setLang(String value) {
		PlibWrapperJNI.Billing_CreditAmounts_Req_lang_set(swigCPtr, this, value);
	}

	public String getLang() {
		return PlibWrapperJNI.Billing_CreditAmounts_Req_lang_get(swigCPtr, this);
	}

	public Billing_CreditAmounts_Req() {
		this(PlibWrapperJNI.new_Billing_CreditAmounts_Req__SWIG_0(), true);
	}

	public Billing_CreditAmounts_Req(Billing_CreditAmounts_Req obj) {
		this(PlibWrapperJNI.new_Billing_CreditAmounts_Req__SWIG_1(Billing_CreditAmounts_Req.getCPtr(obj), obj), true);
	}

	public Billing_CreditAmounts_Req(Function obj) {
		this(PlibWrapperJNI.new_Billing_CreditAmounts_Req__SWIG_2(Function.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Billing_CreditAmounts_Req_get_id(swigCPtr, this);
	}

}
