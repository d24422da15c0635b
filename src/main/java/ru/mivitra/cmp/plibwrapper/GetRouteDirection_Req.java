/*
 * Wraps a native request object built on Function, created empty, copied from another request, or
 * built from any Function. Its delete() frees the native object when owned, and then
 * Function.delete() runs on the same, now cleared, ownership flag, so only one native delete
 * happens.
 */
package ru.mivitra.cmp.plibwrapper;

public class GetRouteDirection_Req extends Function {
  private transient long swigCPtr;

  protected GetRouteDirection_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.GetRouteDirection_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetRouteDirection_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_GetRouteDirection_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public GetRouteDirection_Req() {
    this(PlibWrapperJNI.new_GetRouteDirection_Req__SWIG_0(), true);
  }

  public GetRouteDirection_Req(GetRouteDirection_Req message) {
    // A null message turns into pointer 0 through getCPtr.
    this(PlibWrapperJNI.new_GetRouteDirection_Req__SWIG_1(GetRouteDirection_Req.getCPtr(message), message), true);
  }

  /**
   * Any Function subclass is accepted here, and the new native object is owned by this wrapper.
   */
  public GetRouteDirection_Req(Function o) {
    this(PlibWrapperJNI.new_GetRouteDirection_Req__SWIG_2(Function.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.GetRouteDirection_Req_get_id(swigCPtr, this);
  }

}
