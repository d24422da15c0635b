/*
 * Wraps a native response extending PL_Rsp that adds no fields of its own: only constructors,
 * delete() and an id read through PlibWrapperJNI.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_DelAllContacts_Rsp extends PL_Rsp {
	private transient long swigCPtr;

	/**
	 * The superclass receives the upcast handle while this class keeps the original, and both
	 * refer to the same native object.
	 */
	protected CS_DelAllContacts_Rsp(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_DelAllContacts_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_DelAllContacts_Rsp obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_DelAllContacts_Rsp(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public CS_DelAllContacts_Rsp() {
		this(PlibWrapperJNI.new_CS_DelAllContacts_Rsp__SWIG_0(), true);
	}

	public CS_DelAllContacts_Rsp(CS_DelAllContacts_Rsp obj) {
		this(PlibWrapperJNI.new_CS_DelAllContacts_Rsp__SWIG_1(CS_DelAllContacts_Rsp.getCPtr(obj), obj), true);
	}

	public CS_DelAllContacts_Rsp(Object obj) {
		this(PlibWrapperJNI.new_CS_DelAllContacts_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
	}

	/**
	 * Reads the id from the native object on each call; nothing is cached here.
	 */
	public int get_id() {
		return PlibWrapperJNI.CS_DelAllContacts_Rsp_get_id(swigCPtr, this);
	}

}
