/*
 * Java proxy for a native response derived from PL_Rsp, holding a BigInteger chat id, conference
 * and call id strings, and an int from get_id. Each accessor passes this level's pointer to
 * PlibWrapperJNI, and delete() releases this level before calling PL_Rsp's delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Conf_Del_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected Conf_Del_Rsp(long cPtr, boolean cMemoryOwn) {
		// The upcast yields the PL_Rsp pointer for super, while swigCPtr keeps this class's own
		// address.
		super(PlibWrapperJNI.Conf_Del_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Conf_Del_Rsp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Conf_Del_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		// Ownership was cleared before the native delete above, so the flag is false when
		// super.delete() runs.
		super.delete();
	}

	public void setChat_id(BigInteger value) {
		PlibWrapperJNI.Conf_Del_Rsp_chat_id_set(swigCPtr, this, value);
	}

	public BigInteger getChat_id() {
		return PlibWrapperJNI.Conf_Del_Rsp_chat_id_get(swigCPtr, this);
	}

	public void setConf_id(String value) {
		PlibWrapperJNI.Conf_Del_Rsp_conf_id_set(swigCPtr, this, value);
	}

	public String getConf_id() {
		return PlibWrapperJNI.Conf_Del_Rsp_conf_id_get(swigCPtr, this);
	}

	public void setCall_id(String value) {
		PlibWrapperJNI.Conf_Del_Rsp_call_id_set(swigCPtr, this, value);
	}

	public String getCall_id() {
		return PlibWrapperJNI.Conf_Del_Rsp_call_id_get(swigCPtr, this);
	}

	public Conf_Del_Rsp() {
		this(PlibWrapperJNI.new_Conf_Del_Rsp__SWIG_0(), true);
	}

	public Conf_Del_Rsp(Conf_Del_Rsp that) {
		this(PlibWrapperJNI.new_Conf_Del_Rsp__SWIG_1(Conf_Del_Rsp.getCPtr(that), that), true);
	}

	public Conf_Del_Rsp(Object that) {
		// Object is the package's own base class here; a null argument is sent as pointer 0.
		this(PlibWrapperJNI.new_Conf_Del_Rsp__SWIG_2(Object.getCPtr(that), that), true);
	}

	public int get_id() {
		return PlibWrapperJNI.Conf_Del_Rsp_get_id(swigCPtr, this);
	}

}
