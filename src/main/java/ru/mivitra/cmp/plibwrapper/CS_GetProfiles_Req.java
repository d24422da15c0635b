/*
 * Wraps a native request holding a single index value, which crosses to PlibWrapperJNI as a
 * BigInteger in both directions. Owned native objects from the public constructors are released
 * only by delete.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class CS_GetProfiles_Req extends Function {
	private transient long swigCPtr;

	protected CS_GetProfiles_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetProfiles_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetProfiles_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_GetProfiles_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setIndex(BigInteger value) {
		// The BigInteger is passed straight to the native setter, with no range check on the Java
		// side.
		PlibWrapperJNI.CS_GetProfiles_Req_index_set(swigCPtr, this, value);
	}

	public BigInteger getIndex() {
		return PlibWrapperJNI.CS_GetProfiles_Req_index_get(swigCPtr, this);
	}

	public CS_GetProfiles_Req() {
		this(PlibWrapperJNI.new_CS_GetProfiles_Req__SWIG_0(), true);
	}

	public CS_GetProfiles_Req(CS_GetProfiles_Req _obj) {
		this(PlibWrapperJNI.new_CS_GetProfiles_Req__SWIG_1(CS_GetProfiles_Req.getCPtr(_obj), _obj), true);
	}

	/**
	 * Builds an owned request from a Function's native object; a null Function passes pointer 0.
	 */
	public CS_GetProfiles_Req(Function _pck) {
		this(PlibWrapperJNI.new_CS_GetProfiles_Req__SWIG_2(Function.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetProfiles_Req_get_id(swigCPtr, this);
	}

}
