/*
 * Wraps a native response extending PL_Rsp with no fields beyond an id. It is created, copied or
 * converted through PlibWrapperJNI and freed by delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_DelContacts_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	protected CS_DelContacts_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_DelContacts_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	/**
	 * Null maps to 0, the same value delete() leaves in swigCPtr, so a deleted proxy and a missing
	 * one both pass as handle 0.
	 */
	protected static long getCPtr(CS_DelContacts_Rsp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_DelContacts_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public CS_DelContacts_Rsp() {
		this(PlibWrapperJNI.new_CS_DelContacts_Rsp__SWIG_0(), true);
	}

	public CS_DelContacts_Rsp(CS_DelContacts_Rsp obj) {
		this(PlibWrapperJNI.new_CS_DelContacts_Rsp__SWIG_1(CS_DelContacts_Rsp.getCPtr(obj), obj), true);
	}

	public CS_DelContacts_Rsp(Object obj) {
		this(PlibWrapperJNI.new_CS_DelContacts_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_DelContacts_Rsp_get_id(swigCPtr, this);
	}

}
