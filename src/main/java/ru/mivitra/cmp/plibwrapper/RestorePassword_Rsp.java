/*
 * Wraps a native RestorePassword_Rsp response that extends PL_Rsp and adds no fields. Its public
 * constructors create owned native objects, get_id forwards to the native side, and delete() frees
 * this level once and then calls PL_Rsp.delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class RestorePassword_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected RestorePassword_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.RestorePassword_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    // PL_Rsp receives the upcast pointer, and the unconverted cPtr stays here.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RestorePassword_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_RestorePassword_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public RestorePassword_Rsp() {
    this(PlibWrapperJNI.new_RestorePassword_Rsp__SWIG_0(), true);
  }

  public RestorePassword_Rsp(RestorePassword_Rsp _rval) {
    this(PlibWrapperJNI.new_RestorePassword_Rsp__SWIG_1(RestorePassword_Rsp.getCPtr(_rval), _rval), true);
  }

  public RestorePassword_Rsp(Object v) {
    // Object resolves to a class of this package, because java.lang.Object has no getCPtr; a null
    // v passes 0.
    this(PlibWrapperJNI.new_RestorePassword_Rsp__SWIG_2(Object.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.RestorePassword_Rsp_get_id(swigCPtr, this);
  }

}
