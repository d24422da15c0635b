/*
 * Java handle on a native request object reached through PlibWrapperJNI, carrying a list of call
 * ids as a StringVector. Each accessor forwards swigCPtr to a native call. Native memory is
 * released only by delete(), which frees this level and then the Function base.
 */
package ru.mivitra.cmp.plibwrapper;

public class CallsHistoryDel_Req extends Function {
  /**
   * Native address of this request; delete() sets it to 0.
   */
  private transient long swigCPtr;

  protected CallsHistoryDel_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CallsHistoryDel_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallsHistoryDel_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Frees the native object only when this wrapper owns it. Ownership is cleared before the native
   * delete, so a second call finds swigCPtr 0 and goes straight to super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallsHistoryDel_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCall_ids(StringVector value) {
    PlibWrapperJNI.CallsHistoryDel_Req_call_ids_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getCall_ids() {
    long cPtr = PlibWrapperJNI.CallsHistoryDel_Req_call_ids_get(swigCPtr, this);
    // The vector is wrapped with ownership false, so deleting it frees nothing native; a native 0
    // becomes null.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public CallsHistoryDel_Req() {
    this(PlibWrapperJNI.new_CallsHistoryDel_Req__SWIG_0(), true);
  }

  public CallsHistoryDel_Req(CallsHistoryDel_Req from) {
    this(PlibWrapperJNI.new_CallsHistoryDel_Req__SWIG_1(CallsHistoryDel_Req.getCPtr(from), from), true);
  }

  public CallsHistoryDel_Req(Function from) {
    this(PlibWrapperJNI.new_CallsHistoryDel_Req__SWIG_2(Function.getCPtr(from), from), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CallsHistoryDel_Req_get_id(swigCPtr, this);
  }

}
