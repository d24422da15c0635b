/*
 * Wraps a native RestorePassword_Req request that extends Function and has no fields of its own.
 * Only construction, get_id and the two-level delete() are exposed. The base receives the upcast
 * pointer and this class keeps the original for its native calls.
 */
package ru.mivitra.cmp.plibwrapper;

public class RestorePassword_Req extends Function {
  private transient long swigCPtr;

  protected RestorePassword_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.RestorePassword_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RestorePassword_Req obj) {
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
        PlibWrapperJNI.delete_RestorePassword_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The parent cleanup runs after this level has dropped its pointer.
    super.delete();
  }

  public RestorePassword_Req() {
    this(PlibWrapperJNI.new_RestorePassword_Req__SWIG_0(), true);
  }

  public RestorePassword_Req(RestorePassword_Req _rval) {
    // Copies the native request from the pointer that getCPtr gives, which is 0 for null.
    this(PlibWrapperJNI.new_RestorePassword_Req__SWIG_1(RestorePassword_Req.getCPtr(_rval), _rval), true);
  }

  public RestorePassword_Req(Function v) {
    // Builds an owned request from a Function handle by passing its pointer.
    this(PlibWrapperJNI.new_RestorePassword_Req__SWIG_2(Function.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.RestorePassword_Req_get_id(swigCPtr, this);
  }

}
