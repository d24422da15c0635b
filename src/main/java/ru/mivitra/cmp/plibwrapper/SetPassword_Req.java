/*
 * Wraps a native SetPassword_Req request that extends Function and adds a single String field,
 * password. The field is set and read through PlibWrapperJNI with the stored pointer. A public
 * constructor yields an owned object, and delete() releases it before calling Function.delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class SetPassword_Req extends Function {
  private transient long swigCPtr;

  protected SetPassword_Req(long cPtr, boolean cMemoryOwn) {
    // Function gets the upcast pointer, while cPtr is kept for the password calls.
    super(PlibWrapperJNI.SetPassword_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetPassword_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_SetPassword_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setPassword(String value) {
    // The string passes straight to the native setter, so its value lives only on the native side.
    PlibWrapperJNI.SetPassword_Req_password_set(swigCPtr, this, value);
  }

  public String getPassword() {
    return PlibWrapperJNI.SetPassword_Req_password_get(swigCPtr, this);
  }

  public SetPassword_Req() {
    this(PlibWrapperJNI.new_SetPassword_Req__SWIG_0(), true);
  }

  public SetPassword_Req(SetPassword_Req _rval) {
    this(PlibWrapperJNI.new_SetPassword_Req__SWIG_1(SetPassword_Req.getCPtr(_rval), _rval), true);
  }

  public SetPassword_Req(Function v) {
    // Creates an owned request from a Function's pointer, which is 0 when v is null.
    this(PlibWrapperJNI.new_SetPassword_Req__SWIG_2(Function.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.SetPassword_Req_get_id(swigCPtr, this);
  }

}
