/*
 * Wraps a native user-status request that carries one int status field, read and written through
 * PlibWrapperJNI. Whether built empty, as a copy, or from a generic Function, it owns the
 * resulting native object until delete frees it and zeroes the pointer.
 */
package ru.mivitra.cmp.plibwrapper;

public class SetUserStatus_Req extends Function {
  private transient long swigCPtr;

  protected SetUserStatus_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.SetUserStatus_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetUserStatus_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * Ownership is dropped before the native free so a repeat call cannot free twice; the base
   * class's delete then runs.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_SetUserStatus_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setStatus(int value) {
    PlibWrapperJNI.SetUserStatus_Req_status_set(swigCPtr, this, value);
  }

  public int getStatus() {
    return PlibWrapperJNI.SetUserStatus_Req_status_get(swigCPtr, this);
  }

  public SetUserStatus_Req() {
    this(PlibWrapperJNI.new_SetUserStatus_Req__SWIG_0(), true);
  }

  public SetUserStatus_Req(SetUserStatus_Req pFunc) {
    this(PlibWrapperJNI.new_SetUserStatus_Req__SWIG_1(SetUserStatus_Req.getCPtr(pFunc), pFunc), true);
  }

  public SetUserStatus_Req(Function pFunc) {
    this(PlibWrapperJNI.new_SetUserStatus_Req__SWIG_2(Function.getCPtr(pFunc), pFunc), true);
  }

  public int get_id() {
    return PlibWrapperJNI.SetUserStatus_Req_get_id(swigCPtr, this);
  }

}
