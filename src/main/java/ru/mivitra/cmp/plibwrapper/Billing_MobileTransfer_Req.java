/*
 * Wraps a native transfer request extending Function that carries lang, recipient and sum_total
 * fields plus an id. All of them are kept on the native side and reached through PlibWrapperJNI
 * with this class's handle. Callers build it with a constructor, fill the fields with setters and
 * free it with delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Billing_MobileTransfer_Req extends Function {
	private transient long swigCPtr;

	protected Billing_MobileTransfer_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.Billing_MobileTransfer_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Billing_MobileTransfer_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	/**
	 * Synchronized so two threads cannot both free the handle. Ownership is dropped before the
	 * native delete and the handle is then zeroed, so a second call skips the free. super.delete()
	 * still runs on every call to release the base-class side.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Billing_MobileTransfer_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setLang(String value) {
		PlibWrapperJNI.Billing_MobileTransfer_Req_lang_set(swigCPtr, this, value);
	}

	public String getLang() {
		return PlibWrapperJNI.Billing_MobileTransfer_Req_lang_get(swigCPtr, this);
	}

	public void setRecipient(String value) {
		PlibWrapperJNI.Billing_MobileTransfer_Req_recipient_set(swigCPtr, this, value);
	}

	public String getRecipient() {
		return PlibWrapperJNI.Billing_MobileTransfer_Req_recipient_get(swigCPtr, this);
	}

	/**
	 * The amount crosses as a Java long, so it is a signed 64-bit value on this side.
	 */
	public void setSum_total(long value) {
		PlibWrapperJNI.Billing_MobileTransfer_Req_sum_total_set(swigCPtr, this, value);
	}

	public long getSum_total() {
		return PlibWrapperJNI.Billing_MobileTransfer_Req_sum_total_get(swigCPtr, this);
	}

	public Billing_MobileTransfer_Req() {
		this(PlibWrapperJNI.new_Billing_MobileTransfer_Req__SWIG_0(), true);
	}

	public Billing_MobileTransfer_Req(Billing_MobileTransfer_Req obj) {
		this(PlibWrapperJNI.new_Billing_MobileTransfer_Req__SWIG_1(Billing_MobileTransfer_Req.getCPtr(obj), obj), true);
	}

	public Billing_MobileTransfer_Req(Function obj) {
		this(PlibWrapperJNI.new_Billing_MobileTransfer_Req__SWIG_2(Function.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Billing_MobileTransfer_Req_get_id(swigCPtr, this);
	}

}
