/*
 * Carries two strings, token and token_voip, in a native PushToken_Req owned by this wrapper;
 * every setter and getter crosses into native code through PlibWrapperJNI, so no value is held on
 * the Java side, and delete() frees the native object.
 */
package ru.mivitra.cmp.plibwrapper;

public class PushToken_Req extends Function {
  private transient long swigCPtr;

  protected PushToken_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.PushToken_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PushToken_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_PushToken_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Call only before delete(), which zeroes the pointer passed here.
   */
  public void setToken(String value) {
    PlibWrapperJNI.PushToken_Req_token_set(swigCPtr, this, value);
  }

  public String getToken() {
    return PlibWrapperJNI.PushToken_Req_token_get(swigCPtr, this);
  }

  public void setToken_voip(String value) {
    PlibWrapperJNI.PushToken_Req_token_voip_set(swigCPtr, this, value);
  }

  public String getToken_voip() {
    return PlibWrapperJNI.PushToken_Req_token_voip_get(swigCPtr, this);
  }

  public PushToken_Req() {
    this(PlibWrapperJNI.new_PushToken_Req__SWIG_0(), true);
  }

  public PushToken_Req(PushToken_Req oth) {
    this(PlibWrapperJNI.new_PushToken_Req__SWIG_1(PushToken_Req.getCPtr(oth), oth), true);
  }

  /**
   * Creates a new owned native request from the native pointer of an existing Function wrapper.
   */
  public PushToken_Req(Function function) {
    this(PlibWrapperJNI.new_PushToken_Req__SWIG_2(Function.getCPtr(function), function), true);
  }

  public int get_id() {
    return PlibWrapperJNI.PushToken_Req_get_id(swigCPtr, this);
  }

}
