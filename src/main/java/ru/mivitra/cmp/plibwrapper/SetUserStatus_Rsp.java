/*
 * Wraps the native response to a user-status request; it adds no fields to PL_Rsp, only owned
 * construction, the id query, and a delete that frees the native object at most once.
 */
package ru.mivitra.cmp.plibwrapper;

public class SetUserStatus_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected SetUserStatus_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.SetUserStatus_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetUserStatus_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_SetUserStatus_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SetUserStatus_Rsp() {
    this(PlibWrapperJNI.new_SetUserStatus_Rsp__SWIG_0(), true);
  }

  public SetUserStatus_Rsp(SetUserStatus_Rsp pPl_rsp) {
    this(PlibWrapperJNI.new_SetUserStatus_Rsp__SWIG_1(SetUserStatus_Rsp.getCPtr(pPl_rsp), pPl_rsp), true);
  }

  /**
   * Object here is the package's wrapper type, whose getCPtr supplies the native address of the
   * source message.
   */
  public SetUserStatus_Rsp(Object pPl_rsp) {
    this(PlibWrapperJNI.new_SetUserStatus_Rsp__SWIG_2(Object.getCPtr(pPl_rsp), pPl_rsp), true);
  }

  public int get_id() {
    return PlibWrapperJNI.SetUserStatus_Rsp_get_id(swigCPtr, this);
  }

}
