/*
 * Wraps a native response object carrying an int error reason, sharing PL_Rsp's ownership flag;
 * delete() frees its native part before PL_Rsp clears its own.
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  /**
   * A true cMemoryOwn means this wrapper's delete() will free the native object.
   */
  protected FS_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setError_reason(int value) {
    PlibWrapperJNI.FS_Rsp_error_reason_set(swigCPtr, this, value);
  }

  public int getError_reason() {
    return PlibWrapperJNI.FS_Rsp_error_reason_get(swigCPtr, this);
  }

}
