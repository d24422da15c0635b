/*
 * Java proxy for a native confirmation derived from Function, carrying an int rsp, snum and dnum
 * strings, a BigInteger chat id, conference and call ids, and an int from get_id. Each accessor
 * forwards this level's pointer to PlibWrapperJNI. delete() frees this level first, then calls
 * Function's delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Conf_Cnf extends Function {
	private transient long swigCPtr;

	protected Conf_Cnf(long cPtr, boolean cMemoryOwn) {
		// The upcast converts this pointer into the Function pointer passed to super, so each
		// level keeps its own address.
		super(PlibWrapperJNI.Conf_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Conf_Cnf obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Conf_Cnf(swigCPtr);
			}
			swigCPtr = 0;
		}
		// The shared ownership flag is already false by now, having been cleared before this
		// level's native delete.
		super.delete();
	}

	public void setRsp(int value) {
		PlibWrapperJNI.Conf_Cnf_rsp_set(swigCPtr, this, value);
	}

	public int getRsp() {
		return PlibWrapperJNI.Conf_Cnf_rsp_get(swigCPtr, this);
	}

	public void setSnum(String value) {
		PlibWrapperJNI.Conf_Cnf_snum_set(swigCPtr, this, value);
	}

	public String getSnum() {
		return PlibWrapperJNI.Conf_Cnf_snum_get(swigCPtr, this);
	}

	public void setDnum(String value) {
		PlibWrapperJNI.Conf_Cnf_dnum_set(swigCPtr, this, value);
	}

	public String getDnum() {
		return PlibWrapperJNI.Conf_Cnf_dnum_get(swigCPtr, this);
	}

	public void setChat_id(BigInteger value) {
		PlibWrapperJNI.Conf_Cnf_chat_id_set(swigCPtr, this, value);
	}

	public BigInteger getChat_id() {
		return PlibWrapperJNI.Conf_Cnf_chat_id_get(swigCPtr, this);
	}

	public void setConf_id(String value) {
		PlibWrapperJNI.Conf_Cnf_conf_id_set(swigCPtr, this, value);
	}

	public String getConf_id() {
		return PlibWrapperJNI.Conf_Cnf_conf_id_get(swigCPtr, this);
	}

	public void setCall_id(String value) {
		PlibWrapperJNI.Conf_Cnf_call_id_set(swigCPtr, this, value);
	}

	public String getCall_id() {
		return PlibWrapperJNI.Conf_Cnf_call_id_get(swigCPtr, this);
	}

	public Conf_Cnf() {
		this(PlibWrapperJNI.new_Conf_Cnf__SWIG_0(), true);
	}

	public Conf_Cnf(Conf_Cnf that) {
		this(PlibWrapperJNI.new_Conf_Cnf__SWIG_1(Conf_Cnf.getCPtr(that), that), true);
	}

	public Conf_Cnf(Function that) {
		// Builds from a base Function; a null argument reaches the native side as pointer 0.
		this(PlibWrapperJNI.new_Conf_Cnf__SWIG_2(Function.getCPtr(that), that), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Conf_Cnf_get_id(swigCPtr, this);
	}

}
