/*
 * Wraps a native subscriber status request carrying one String field, num, which is stored and
 * read on the native side through PlibWrapperJNI. Instances are created empty, copied or built
 * from a Function, and own their native object until delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class GetSubsriberStatus_Req extends Function {
  private transient long swigCPtr;

  protected GetSubsriberStatus_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.GetSubsriberStatus_Req_SWIGUpcast(cPtr), cMemoryOwn);
    // Kept unconverted because the num and get_id calls use this class's own address, not the
    // upcast one.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetSubsriberStatus_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_GetSubsriberStatus_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setNum(String value) {
    PlibWrapperJNI.GetSubsriberStatus_Req_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.GetSubsriberStatus_Req_num_get(swigCPtr, this);
  }

  public GetSubsriberStatus_Req() {
    this(PlibWrapperJNI.new_GetSubsriberStatus_Req__SWIG_0(), true);
  }

  public GetSubsriberStatus_Req(GetSubsriberStatus_Req message) {
    this(PlibWrapperJNI.new_GetSubsriberStatus_Req__SWIG_1(GetSubsriberStatus_Req.getCPtr(message), message), true);
  }

  /**
   * Accepts any Function, with null becoming address 0.
   */
  public GetSubsriberStatus_Req(Function o) {
    this(PlibWrapperJNI.new_GetSubsriberStatus_Req__SWIG_2(Function.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.GetSubsriberStatus_Req_get_id(swigCPtr, this);
  }

}
