/*
 * Wraps a native request object that exposes no fields besides its id, which is read through
 * PlibWrapperJNI. The public constructors build owned native objects in one of three ways: a fresh
 * object, a copy of another request, or an object made from a Function.
 */
package ru.mivitra.cmp.plibwrapper;

public class CS_GetContacts_Req extends Function {
	private transient long swigCPtr;

	protected CS_GetContacts_Req(long cPtr, boolean cMemoryOwn) {
		super(PlibWrapperJNI.CS_GetContacts_Req_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(CS_GetContacts_Req obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
	}

	@Override
	public synchronized void delete() {
		// Clearing ownership and zeroing the pointer make a repeated delete skip the native free
		// and go straight to the base class.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_CS_GetContacts_Req(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public CS_GetContacts_Req() {
		this(PlibWrapperJNI.new_CS_GetContacts_Req__SWIG_0(), true);
	}

	public CS_GetContacts_Req(CS_GetContacts_Req _obj) {
		this(PlibWrapperJNI.new_CS_GetContacts_Req__SWIG_1(CS_GetContacts_Req.getCPtr(_obj), _obj), true);
	}

	public CS_GetContacts_Req(Function _pck) {
		this(PlibWrapperJNI.new_CS_GetContacts_Req__SWIG_2(Function.getCPtr(_pck), _pck), true);
	}

	public int get_id() {
		return PlibWrapperJNI.CS_GetContacts_Req_get_id(swigCPtr, this);
	}

}
