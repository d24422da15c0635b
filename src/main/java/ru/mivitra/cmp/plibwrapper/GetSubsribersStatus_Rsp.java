/*
 * Wraps a native response built on PL_Rsp that exposes no fields in Java. It can be created,
 * copied or built from an Object wrapper, queried with get_id() and freed with delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class GetSubsribersStatus_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected GetSubsribersStatus_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.GetSubsribersStatus_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetSubsribersStatus_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Runs only for an owning wrapper whose address is still nonzero, so the native object is
        // freed at most once through this path.
        PlibWrapperJNI.delete_GetSubsribersStatus_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public GetSubsribersStatus_Rsp() {
    this(PlibWrapperJNI.new_GetSubsribersStatus_Rsp__SWIG_0(), true);
  }

  public GetSubsribersStatus_Rsp(GetSubsribersStatus_Rsp message) {
    this(PlibWrapperJNI.new_GetSubsribersStatus_Rsp__SWIG_1(GetSubsribersStatus_Rsp.getCPtr(message), message), true);
  }

  public GetSubsribersStatus_Rsp(Object o) {
    this(PlibWrapperJNI.new_GetSubsribersStatus_Rsp__SWIG_2(Object.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.GetSubsribersStatus_Rsp_get_id(swigCPtr, this);
  }

}
