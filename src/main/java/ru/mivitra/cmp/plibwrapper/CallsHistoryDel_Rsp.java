/*
 * Java handle on a native response object, a PL_Rsp subtype, that exposes only its id. Accessors
 * forward swigCPtr to PlibWrapperJNI, and delete() frees this level before the base.
 */
package ru.mivitra.cmp.plibwrapper;

public class CallsHistoryDel_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected CallsHistoryDel_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CallsHistoryDel_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallsHistoryDel_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallsHistoryDel_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CallsHistoryDel_Rsp() {
    this(PlibWrapperJNI.new_CallsHistoryDel_Rsp__SWIG_0(), true);
  }

  public CallsHistoryDel_Rsp(CallsHistoryDel_Rsp from) {
    this(PlibWrapperJNI.new_CallsHistoryDel_Rsp__SWIG_1(CallsHistoryDel_Rsp.getCPtr(from), from), true);
  }

  /**
   * Object here is the package's own wrapper type, not java.lang.Object, since its static getCPtr
   * is called. A null argument passes pointer 0.
   */
  public CallsHistoryDel_Rsp(Object from) {
    this(PlibWrapperJNI.new_CallsHistoryDel_Rsp__SWIG_2(Object.getCPtr(from), from), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CallsHistoryDel_Rsp_get_id(swigCPtr, this);
  }

}
