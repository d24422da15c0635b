/*
 * Wraps a native status request built on Function. It carries no fields of its own, only
 * constructors, get_id() and a delete() that frees the native object when owned before
 * Function.delete() runs.
 */
package ru.mivitra.cmp.plibwrapper;

public class GetStatus_Req extends Function {
  private transient long swigCPtr;

  protected GetStatus_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.GetStatus_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetStatus_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only the owning wrapper frees; a wrapper made with cMemoryOwn false just drops its
      // address.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_GetStatus_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public GetStatus_Req() {
    this(PlibWrapperJNI.new_GetStatus_Req__SWIG_0(), true);
  }

  public GetStatus_Req(GetStatus_Req message) {
    // A null message becomes address 0.
    this(PlibWrapperJNI.new_GetStatus_Req__SWIG_1(GetStatus_Req.getCPtr(message), message), true);
  }

  public GetStatus_Req(Function o) {
    this(PlibWrapperJNI.new_GetStatus_Req__SWIG_2(Function.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.GetStatus_Req_get_id(swigCPtr, this);
  }

}
