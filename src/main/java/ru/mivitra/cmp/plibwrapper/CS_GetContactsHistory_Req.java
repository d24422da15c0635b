/*
 * Wraps a native request extending Function with a single index field and an id, reached through
 * PlibWrapperJNI calls keyed by this class's handle.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class CS_GetContactsHistory_Req extends Function {
	private transient long swigCPtr;

	protected CS_GetContactsHistory_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetContactsHistory_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetContactsHistory_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	/**
	 * Only an owned object is freed natively; a borrowed one just has its handle zeroed before the
	 * superclass runs its own delete().
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_GetContactsHistory_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * The index crosses as a BigInteger rather than a long, so on this side its value is not
	 * bounded by Java's signed 64-bit range.
	 */
	public void setIndex(BigInteger value) {
		PlibWrapperJNI.CS_GetContactsHistory_Req_index_set(swigCPtr, this, value);
	}

	public BigInteger getIndex() {
		return PlibWrapperJNI.CS_GetContactsHistory_Req_index_get(swigCPtr, this);
	}

	public CS_GetContactsHistory_Req() {
		this(PlibWrapperJNI.new_CS_GetContactsHistory_Req__SWIG_0(), true);
	}

	public CS_GetContactsHistory_Req(CS_GetContactsHistory_Req obj) {
		this(PlibWrapperJNI.new_CS_GetContactsHistory_Req__SWIG_1(CS_GetContactsHistory_Req.getCPtr(obj), obj), true);
	}

	public CS_GetContactsHistory_Req(Function obj) {
		this(PlibWrapperJNI.new_CS_GetContactsHistory_Req__SWIG_2(Function.getCPtr(obj), obj), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetContactsHistory_Req_get_id(swigCPtr, this);
	}

}
