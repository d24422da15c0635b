/*
 * Wraps a native response that echoes a call_id string, built on PL_Rsp. Accessors forward the
 * stored native address to PlibWrapperJNI, and no state is kept in Java besides the address.
 * Owning constructors allocate the native object. It must be freed with delete(), because finalize
 * does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

public class CallHistoryDel_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected CallHistoryDel_Rsp(long cPtr, boolean cMemoryOwn) {
    // The upcast address is given to PL_Rsp, and the unconverted one is kept for this class's
    // accessors.
    super(PlibWrapperJNI.CallHistoryDel_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallHistoryDel_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited ownership flag is cleared before freeing, so super.delete() and later
        // calls do not free it again.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallHistoryDel_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.CallHistoryDel_Rsp_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.CallHistoryDel_Rsp_call_id_get(swigCPtr, this);
  }

  public CallHistoryDel_Rsp() {
    this(PlibWrapperJNI.new_CallHistoryDel_Rsp__SWIG_0(), true);
  }

  public CallHistoryDel_Rsp(CallHistoryDel_Rsp that) {
    this(PlibWrapperJNI.new_CallHistoryDel_Rsp__SWIG_1(CallHistoryDel_Rsp.getCPtr(that), that), true);
  }

  public CallHistoryDel_Rsp(Object fn) {
    // Builds from the argument's native address, which is zero when it is null.
    this(PlibWrapperJNI.new_CallHistoryDel_Rsp__SWIG_2(Object.getCPtr(fn), fn), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CallHistoryDel_Rsp_get_id(swigCPtr, this);
  }

  /**
   * Empty: an undeleted instance keeps its native memory.
   */
  protected void finalize() {
  }

}
