/*
 * Java proxy for a native request derived from Function, carrying a chat id as a BigInteger, a
 * StringVector of numbers, conference and call ids, a voice server string and an int from get_id.
 * Every accessor forwards this level's own pointer to PlibWrapperJNI. delete() frees this level
 * first and then defers to Function's delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Conf_Add_Req extends Function {
	private transient long swigCPtr;

	protected Conf_Add_Req(long cPtr, boolean cMemoryOwn) {
		// The upcast converts this pointer into the Function pointer given to super, so the two
		// levels keep separate addresses.
		super(PlibWrapperJNI.Conf_Add_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Conf_Add_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Conf_Add_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		// The shared ownership flag is already false here, cleared before this level's native
		// delete.
		super.delete();
	}

	public void setChat_id(BigInteger value) {
		PlibWrapperJNI.Conf_Add_Req_chat_id_set(swigCPtr, this, value);
	}

	public BigInteger getChat_id() {
		return PlibWrapperJNI.Conf_Add_Req_chat_id_get(swigCPtr, this);
	}

	public void setNumbers(StringVector value) {
		// A null vector is sent as pointer 0.
		PlibWrapperJNI.Conf_Add_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
	}

	public StringVector getNumbers() {
		long cPtr = PlibWrapperJNI.Conf_Add_Req_numbers_get(swigCPtr, this);
		// The StringVector returned does not own its memory, so deleting it frees nothing; a 0
		// pointer gives null.
		return (cPtr == 0) ? null : new StringVector(cPtr, false);
	}

	public void setConf_id(String value) {
		PlibWrapperJNI.Conf_Add_Req_conf_id_set(swigCPtr, this, value);
	}

	public String getConf_id() {
		return PlibWrapperJNI.Conf_Add_Req_conf_id_get(swigCPtr, this);
	}

	public void setCall_id(String value) {
		PlibWrapperJNI.Conf_Add_Req_call_id_set(swigCPtr, this, value);
	}

	public String getCall_id() {
		return PlibWrapperJNI.Conf_Add_Req_call_id_get(swigCPtr, this);
	}

	public void setVoice_server(String value) {
		PlibWrapperJNI.Conf_Add_Req_voice_server_set(swigCPtr, this, value);
	}

	public String getVoice_server() {
		return PlibWrapperJNI.Conf_Add_Req_voice_server_get(swigCPtr, this);
	}

	public Conf_Add_Req() {
		this(PlibWrapperJNI.new_Conf_Add_Req__SWIG_0(), true);
	}

	public Conf_Add_Req(Conf_Add_Req that) {
		this(PlibWrapperJNI.new_Conf_Add_Req__SWIG_1(Conf_Add_Req.getCPtr(that), that), true);
	}

	public Conf_Add_Req(Function that) {
		// Builds from a base Function; a null argument passes pointer 0.
		this(PlibWrapperJNI.new_Conf_Add_Req__SWIG_2(Function.getCPtr(that), that), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Conf_Add_Req_get_id(swigCPtr, this);
	}

}
