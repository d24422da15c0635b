/*
 * Wraps a native request built on Function that exposes no fields in Java, only creation, get_id()
 * and deletion. Its upcast part lives in Function, whose delete() runs after this one.
 */
package ru.mivitra.cmp.plibwrapper;

public class GetSubsribersStatus_Req extends Function {
  private transient long swigCPtr;

  protected GetSubsribersStatus_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.GetSubsribersStatus_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetSubsribersStatus_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_GetSubsribersStatus_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public GetSubsribersStatus_Req() {
    this(PlibWrapperJNI.new_GetSubsribersStatus_Req__SWIG_0(), true);
  }

  /**
   * Copies through the native copy call, and the result is owned by this new wrapper, with true as
   * the ownership flag.
   */
  public GetSubsribersStatus_Req(GetSubsribersStatus_Req message) {
    this(PlibWrapperJNI.new_GetSubsribersStatus_Req__SWIG_1(GetSubsribersStatus_Req.getCPtr(message), message), true);
  }

  public GetSubsribersStatus_Req(Function o) {
    this(PlibWrapperJNI.new_GetSubsribersStatus_Req__SWIG_2(Function.getCPtr(o), o), true);
  }

  /**
   * Reads the int the native get_id call reports; after delete() the address passed is 0.
   */
  public int get_id() {
    return PlibWrapperJNI.GetSubsribersStatus_Req_get_id(swigCPtr, this);
  }

}
