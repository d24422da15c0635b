/*
 * Wraps a native credit request extending Function that holds lang and request_code strings and an
 * id. All of them are read and written through PlibWrapperJNI using this class's own handle rather
 * than the superclass's upcast one.
 */
package ru.mivitra.cmp.plibwrapper;

public class Billing_RequestCredit_Req extends Function {
	private transient long swigCPtr;

	protected Billing_RequestCredit_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.Billing_RequestCredit_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for null, so a null argument reaches the native side as a zero handle instead of
	 * throwing here.
	 */
	protected static long getCPtr(Billing_RequestCredit_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Billing_RequestCredit_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setLang(String value) {
		PlibWrapperJNI.Billing_RequestCredit_Req_lang_set(swigCPtr, this, value);
	}

	public String getLang() {
		return PlibWrapperJNI.Billing_RequestCredit_Req_lang_get(swigCPtr, this);
	}

	public void setRequest_code(String value) {
		PlibWrapperJNI.Billing_RequestCredit_Req_request_code_set(swigCPtr, this, value);
	}

	public String getRequest_code() {
		return PlibWrapperJNI.Billing_RequestCredit_Req_request_code_get(swigCPtr, this);
	}

	public Billing_RequestCredit_Req() {
		this(PlibWrapperJNI.new_Billing_RequestCredit_Req__SWIG_0(), true);
	}

	public Billing_RequestCredit_Req(Billing_RequestCredit_Req obj) {
		this(PlibWrapperJNI.new_Billing_RequestCredit_Req__SWIG_1(Billing_RequestCredit_Req.getCPtr(obj), obj), true);
	}

	/**
	 * Builds a new owned object from any Function. The argument passes as its base-class handle,
	 * so a subclass instance is accepted as well.
	 */
	public Billing_RequestCredit_Req(Function obj) {
		this(PlibWrapperJNI.new_Billing_RequestCredit_Req__SWIG_2(Function.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Billing_RequestCredit_Req_get_id(swigCPtr, this);
	}

}
