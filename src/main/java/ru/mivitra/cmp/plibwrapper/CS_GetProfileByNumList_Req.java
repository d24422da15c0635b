/*
 * Wraps a native request holding a vector of strings named nums, accessed through PlibWrapperJNI
 * with the stored native pointer. A caller builds the request, sets nums, and must call delete
 * when done, because finalize releases nothing.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_GetProfileByNumList_Req extends Function {
	private transient long swigCPtr;

	protected CS_GetProfileByNumList_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetProfileByNumList_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetProfileByNumList_Req obj) {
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
				PlibWrapperJNI.delete_CS_GetProfileByNumList_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public void setNums(StringVector value) {
		PlibWrapperJNI.CS_GetProfileByNumList_Req_nums_set(swigCPtr, this, StringVector.getCPtr(value), value);
	}

	public StringVector getNums() {
		long cPtr = PlibWrapperJNI.CS_GetProfileByNumList_Req_nums_get(swigCPtr, this);
		// The returned StringVector does not own its native memory, and a zero pointer from the
		// native side becomes null.
		return (cPtr == 0) ? null : new StringVector(cPtr, false);
	}

	public CS_GetProfileByNumList_Req() {
		this(PlibWrapperJNI.new_CS_GetProfileByNumList_Req__SWIG_0(), true);
	}

	public CS_GetProfileByNumList_Req(CS_GetProfileByNumList_Req _obj) {
		// Copy construction passes the source's pointer, or 0 when the source is null, and the new
		// wrapper owns the result.
		this(PlibWrapperJNI.new_CS_GetProfileByNumList_Req__SWIG_1(CS_GetProfileByNumList_Req.getCPtr(_obj), _obj),
				true);
	}

	public CS_GetProfileByNumList_Req(Function _pck) {
		this(PlibWrapperJNI.new_CS_GetProfileByNumList_Req__SWIG_2(Function.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetProfileByNumList_Req_get_id(swigCPtr, this);
	}

}
