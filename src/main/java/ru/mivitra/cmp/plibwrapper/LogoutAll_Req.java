/*
 * Wraps a native request built on Function with no fields of its own. Each public constructor
 * creates a native object owned by the wrapper, and delete() frees it before Function.delete()
 * clears the base address.
 */
package ru.mivitra.cmp.plibwrapper;

public class LogoutAll_Req extends Function {
  private transient long swigCPtr;

  protected LogoutAll_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.LogoutAll_Req_SWIGUpcast(cPtr), cMemoryOwn);
    // Kept separately from Function's address, which came from the upcast call.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LogoutAll_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_LogoutAll_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public LogoutAll_Req() {
    this(PlibWrapperJNI.new_LogoutAll_Req__SWIG_0(), true);
  }

  public LogoutAll_Req(LogoutAll_Req message) {
    this(PlibWrapperJNI.new_LogoutAll_Req__SWIG_1(LogoutAll_Req.getCPtr(message), message), true);
  }

  /**
   * A null argument becomes address 0.
   */
  public LogoutAll_Req(Function o) {
    this(PlibWrapperJNI.new_LogoutAll_Req__SWIG_2(Function.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.LogoutAll_Req_get_id(swigCPtr, this);
  }

}
