/*
 * Wraps a native request that carries a single call_id string through JNI. Data stays native, and
 * each accessor forwards the stored address to PlibWrapperJNI. Public constructors allocate an
 * owned native object, either fresh, as a copy, or from a Function. Release it with delete();
 * finalize is empty.
 */
package ru.mivitra.cmp.plibwrapper;

public class CallHistoryDel_Req extends Function {
  private transient long swigCPtr;

  protected CallHistoryDel_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CallHistoryDel_Req_SWIGUpcast(cPtr), cMemoryOwn);
    // The upcast address goes to Function, and the original address stays here for this class's
    // own calls.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallHistoryDel_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared first; because the flag is inherited, super.delete() then sees it
        // as not owned.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallHistoryDel_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.CallHistoryDel_Req_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.CallHistoryDel_Req_call_id_get(swigCPtr, this);
  }

  public CallHistoryDel_Req() {
    this(PlibWrapperJNI.new_CallHistoryDel_Req__SWIG_0(), true);
  }

  public CallHistoryDel_Req(CallHistoryDel_Req that) {
    this(PlibWrapperJNI.new_CallHistoryDel_Req__SWIG_1(CallHistoryDel_Req.getCPtr(that), that), true);
  }

  public CallHistoryDel_Req(Function fn) {
    // A null fn passes address zero to the native constructor.
    this(PlibWrapperJNI.new_CallHistoryDel_Req__SWIG_2(Function.getCPtr(fn), fn), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CallHistoryDel_Req_get_id(swigCPtr, this);
  }

  /**
   * Empty, so native memory is freed only through delete().
   */
  protected void finalize() {
  }

}
