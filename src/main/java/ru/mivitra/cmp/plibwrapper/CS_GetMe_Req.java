/*
 * Wraps a native request object with no fields besides its id, read through PlibWrapperJNI; owned
 * native memory is freed only by an explicit delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_GetMe_Req extends Function {
	private transient long swigCPtr;

	protected CS_GetMe_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetMe_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetMe_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	@Override
	public synchronized void delete() {
		// The native free happens only for an owned object; a borrowed pointer is simply
		// forgotten, and the base class delete always runs afterwards.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_GetMe_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public CS_GetMe_Req() {
		this(PlibWrapperJNI.new_CS_GetMe_Req__SWIG_0(), true);
	}

	public CS_GetMe_Req(CS_GetMe_Req _obj) {
		this(PlibWrapperJNI.new_CS_GetMe_Req__SWIG_1(CS_GetMe_Req.getCPtr(_obj), _obj), true);
	}

	public CS_GetMe_Req(Function _pck) {
		this(PlibWrapperJNI.new_CS_GetMe_Req__SWIG_2(Function.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetMe_Req_get_id(swigCPtr, this);
	}

}
