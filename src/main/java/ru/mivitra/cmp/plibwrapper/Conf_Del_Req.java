/*
 * Java proxy for a native request derived from Function, with a BigInteger chat id, a StringVector
 * of numbers, conference and call ids, a voice server string and an int from get_id. Accessors
 * forward this level's own pointer to PlibWrapperJNI. delete() frees this level and then defers to
 * Function's delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Conf_Del_Req extends Function {
	private transient long swigCPtr;

	protected Conf_Del_Req(long cPtr, boolean cMemoryOwn) {
		// The upcast turns this pointer into the Function pointer given to super, keeping the two
		// addresses separate.
		super(PlibWrapperJNI.Conf_Del_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Conf_Del_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Conf_Del_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		// The ownership flag was cleared before the native delete above, so it is false when the
		// base delete runs.
		super.delete();
	}

	public void setChat_id(BigInteger value) {
		PlibWrapperJNI.Conf_Del_Req_chat_id_set(swigCPtr, this, value);
	}

	public BigInteger getChat_id() {
		return PlibWrapperJNI.Conf_Del_Req_chat_id_get(swigCPtr, this);
	}

	public void setNumbers(StringVector value) {
		// A null vector is passed as pointer 0.
		PlibWrapperJNI.Conf_Del_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
	}

	public StringVector getNumbers() {
		long cPtr = PlibWrapperJNI.Conf_Del_Req_numbers_get(swigCPtr, this);
		// The StringVector returned does not own its memory, so deleting it frees nothing; a 0
		// pointer gives null.
		return (cPtr == 0) ? null : new StringVector(cPtr, false);
	}

	public void setConf_id(String value) {
		PlibWrapperJNI.Conf_Del_Req_conf_id_set(swigCPtr, this, value);
	}

	public String getConf_id() {
		return PlibWrapperJNI.Conf_Del_Req_conf_id_get(swigCPtr, this);
	}

	public void setCall_id(String value) {
		PlibWrapperJNI.Conf_Del_Req_call_id_set(swigCPtr, this, value);
	}

	public String getCall_id() {
		return PlibWrapperJNI.Conf_Del_Req_call_id_get(swigCPtr, this);
	}

	public void setVoice_server(String value) {
		PlibWrapperJNI.Conf_Del_Req_voice_server_set(swigCPtr, this, value);
	}

	public String getVoice_server() {
		return PlibWrapperJNI.Conf_Del_Req_voice_server_get(swigCPtr, this);
	}

	public Conf_Del_Req() {
		this(PlibWrapperJNI.new_Conf_Del_Req__SWIG_0(), true);
	}

	public Conf_Del_Req(Conf_Del_Req that) {
		this(PlibWrapperJNI.new_Conf_Del_Req__SWIG_1(Conf_Del_Req.getCPtr(that), that), true);
	}

	public Conf_Del_Req(Function that) {
		// Builds from a base Function; a null argument passes pointer 0.
		this(PlibWrapperJNI.new_Conf_Del_Req__SWIG_2(Function.getCPtr(that), that), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Conf_Del_Req_get_id(swigCPtr, this);
	}

}
