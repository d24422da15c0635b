/*
 * Wraps a native logout response through PlibWrapperJNI. swigCPtr holds this object's pointer,
 * while its upcast form goes to PL_Rsp, so both layers share one native object. get_id reads
 * through swigCPtr.
 */
package ru.mivitra.cmp.plibwrapper;

public class Logout_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Logout_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Logout_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Logout_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  /**
   * Repeat calls are harmless because ownership is cleared before the native free and the pointer
   * is zeroed. super.delete() then releases the PL_Rsp layer in the same way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Logout_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Logout_Rsp() {
    this(PlibWrapperJNI.new_Logout_Rsp__SWIG_0(), true);
  }

  public Logout_Rsp(Logout_Rsp Rsp) {
    this(PlibWrapperJNI.new_Logout_Rsp__SWIG_1(Logout_Rsp.getCPtr(Rsp), Rsp), true);
  }

  public Logout_Rsp(Object Rsp) {
    this(PlibWrapperJNI.new_Logout_Rsp__SWIG_2(Object.getCPtr(Rsp), Rsp), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Logout_Rsp_get_id(swigCPtr, this);
  }

}
