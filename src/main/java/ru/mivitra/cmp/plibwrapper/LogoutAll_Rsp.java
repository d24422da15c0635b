/*
 * Wraps a native response built on PL_Rsp with no fields of its own. Constructors create or copy
 * an owned native object, and delete() frees it, zeros the address, then calls PL_Rsp.delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class LogoutAll_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected LogoutAll_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.LogoutAll_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LogoutAll_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership first means any later check of this inherited flag, including by the
      // superclass, sees the object as no longer owned.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_LogoutAll_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public LogoutAll_Rsp() {
    this(PlibWrapperJNI.new_LogoutAll_Rsp__SWIG_0(), true);
  }

  public LogoutAll_Rsp(LogoutAll_Rsp message) {
    this(PlibWrapperJNI.new_LogoutAll_Rsp__SWIG_1(LogoutAll_Rsp.getCPtr(message), message), true);
  }

  public LogoutAll_Rsp(Object o) {
    this(PlibWrapperJNI.new_LogoutAll_Rsp__SWIG_2(Object.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.LogoutAll_Rsp_get_id(swigCPtr, this);
  }

}
