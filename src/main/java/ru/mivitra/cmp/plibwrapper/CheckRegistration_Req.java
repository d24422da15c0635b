/*
 * Java handle for a native request holding a single user string, built on Function. The user value
 * is kept in native memory and accessed through PlibWrapperJNI, and the wrapper frees its object
 * only on delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class CheckRegistration_Req extends Function {
  private transient long swigCPtr;

  protected CheckRegistration_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CheckRegistration_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CheckRegistration_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CheckRegistration_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setUser(String value) {
    PlibWrapperJNI.CheckRegistration_Req_user_set(swigCPtr, this, value);
  }

  public String getUser() {
    return PlibWrapperJNI.CheckRegistration_Req_user_get(swigCPtr, this);
  }

  /**
   * Owning constructor: the native object allocated here is freed by this wrapper's delete().
   */
  public CheckRegistration_Req() {
    this(PlibWrapperJNI.new_CheckRegistration_Req__SWIG_0(), true);
  }

  public CheckRegistration_Req(CheckRegistration_Req other) {
    this(PlibWrapperJNI.new_CheckRegistration_Req__SWIG_1(CheckRegistration_Req.getCPtr(other), other), true);
  }

  /**
   * Passes the pointer from kwargs, together with the wrapper itself, to native construction; a
   * null kwargs passes a zero pointer.
   */
  public CheckRegistration_Req(Function kwargs) {
    this(PlibWrapperJNI.new_CheckRegistration_Req__SWIG_2(Function.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CheckRegistration_Req_get_id(swigCPtr, this);
  }

}
