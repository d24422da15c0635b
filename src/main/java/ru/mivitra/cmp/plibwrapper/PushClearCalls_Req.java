/*
 * Wraps a native PushClearCalls_Req for Java: each public constructor creates a new native object
 * this wrapper owns, get_id queries it by pointer, and delete() frees it. finalize is empty, so
 * native memory is freed only when delete() is called.
 */
package ru.mivitra.cmp.plibwrapper;

public class PushClearCalls_Req extends Function {
  private transient long swigCPtr;

  protected PushClearCalls_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.PushClearCalls_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PushClearCalls_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    // Owned memory is freed once: ownership is cleared before the native delete, and the zeroed
    // pointer makes later calls skip straight to super.delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_PushClearCalls_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PushClearCalls_Req() {
    this(PlibWrapperJNI.new_PushClearCalls_Req__SWIG_0(), true);
  }

  public PushClearCalls_Req(PushClearCalls_Req oth) {
    this(PlibWrapperJNI.new_PushClearCalls_Req__SWIG_1(PushClearCalls_Req.getCPtr(oth), oth), true);
  }

  public PushClearCalls_Req(Function function) {
    this(PlibWrapperJNI.new_PushClearCalls_Req__SWIG_2(Function.getCPtr(function), function), true);
  }

  public int get_id() {
    return PlibWrapperJNI.PushClearCalls_Req_get_id(swigCPtr, this);
  }

}
