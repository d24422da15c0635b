/*
 * Java proxy for a native record holding conf_id and call_id strings and an int returned by
 * get_id. Its base is the package's own Object class, not java.lang.Object, because a same-package
 * type shadows the implicit java.lang import.
 */
package ru.mivitra.cmp.plibwrapper;

public class ConfCancel_Ind extends Object {
	private transient long swigCPtr;

	protected ConfCancel_Ind(long cPtr, boolean cMemoryOwn) {
		// The upcast turns this class's pointer into the base-class pointer handed to super, so
		// each level keeps its own address.
		super(PlibWrapperJNI.ConfCancel_Ind_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ConfCancel_Ind obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_ConfCancel_Ind(swigCPtr);
			}
			swigCPtr = 0;
		}
		// The inherited ownership flag was cleared above, so it is already false when the base
		// delete runs.
		super.delete();
	}

	public void setConf_id(String value) {
		PlibWrapperJNI.ConfCancel_Ind_conf_id_set(swigCPtr, this, value);
	}

	public String getConf_id() {
		return PlibWrapperJNI.ConfCancel_Ind_conf_id_get(swigCPtr, this);
	}

	public void setCall_id(String value) {
		PlibWrapperJNI.ConfCancel_Ind_call_id_set(swigCPtr, this, value);
	}

	public String getCall_id() {
		return PlibWrapperJNI.ConfCancel_Ind_call_id_get(swigCPtr, this);
	}

	public ConfCancel_Ind() {
		this(PlibWrapperJNI.new_ConfCancel_Ind__SWIG_0(), true);
	}

	public ConfCancel_Ind(ConfCancel_Ind that) {
		this(PlibWrapperJNI.new_ConfCancel_Ind__SWIG_1(ConfCancel_Ind.getCPtr(that), that), true);
	}

	public ConfCancel_Ind(Object that) {
		// Builds from a base Object; a null argument is sent as pointer 0.
		this(PlibWrapperJNI.new_ConfCancel_Ind__SWIG_2(Object.getCPtr(that), that), true);
	}

	public int get_id() {
		return PlibWrapperJNI.ConfCancel_Ind_get_id(swigCPtr, this);
	}

}
