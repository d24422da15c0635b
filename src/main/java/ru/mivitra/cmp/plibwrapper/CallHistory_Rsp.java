/*
 * Wraps a native response that holds two call lists and a last flag, extending PL_Rsp. The list
 * accessors exchange native addresses of CallVector objects. The getters return wrappers that do
 * not own the memory, so those views depend on this response staying undeleted. Memory is released
 * only through delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class CallHistory_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected CallHistory_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CallHistory_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallHistory_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // A zero address means delete() already ran, so nothing is freed again.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited ownership flag is cleared before the native delete.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallHistory_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCalls(CallVector value) {
    // Passes the vector's native address, which is zero for null, along with the wrapper.
    PlibWrapperJNI.CallHistory_Rsp_calls_set(swigCPtr, this, CallVector.getCPtr(value), value);
  }

  public CallVector getCalls() {
    long cPtr = PlibWrapperJNI.CallHistory_Rsp_calls_get(swigCPtr, this);
    // A zero address yields null; otherwise the CallVector is created without ownership, so its
    // delete() never frees this response's list.
    return (cPtr == 0) ? null : new CallVector(cPtr, false);
  }

  public void setCalls_del(CallVector value) {
    PlibWrapperJNI.CallHistory_Rsp_calls_del_set(swigCPtr, this, CallVector.getCPtr(value), value);
  }

  public CallVector getCalls_del() {
    long cPtr = PlibWrapperJNI.CallHistory_Rsp_calls_del_get(swigCPtr, this);
    // Same rule as getCalls: a non-owning view, or null when the address is zero.
    return (cPtr == 0) ? null : new CallVector(cPtr, false);
  }

  public void setLast(boolean value) {
    PlibWrapperJNI.CallHistory_Rsp_last_set(swigCPtr, this, value);
  }

  public boolean getLast() {
    return PlibWrapperJNI.CallHistory_Rsp_last_get(swigCPtr, this);
  }

  public CallHistory_Rsp() {
    this(PlibWrapperJNI.new_CallHistory_Rsp__SWIG_0(), true);
  }

  public CallHistory_Rsp(CallHistory_Rsp that) {
    this(PlibWrapperJNI.new_CallHistory_Rsp__SWIG_1(CallHistory_Rsp.getCPtr(that), that), true);
  }

  public CallHistory_Rsp(Object fn) {
    this(PlibWrapperJNI.new_CallHistory_Rsp__SWIG_2(Object.getCPtr(fn), fn), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CallHistory_Rsp_get_id(swigCPtr, this);
  }

  /**
   * Empty: native memory is freed only by delete().
   */
  protected void finalize() {
  }

}
