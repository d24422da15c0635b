/*
 * Wraps a native background response that adds nothing beyond FS_GetFile_Rsp except its own
 * get_id; PlibWrapperJNI handles creation, copying and freeing of the record.
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetBackground_Rsp extends FS_GetFile_Rsp {
  private transient long swigCPtr;

  /**
   * With cMemoryOwn false the wrapper only borrows the address, and delete() clears it without
   * freeing the native record.
   */
  protected FS_GetBackground_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetBackground_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetBackground_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetBackground_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The FS_GetFile_Rsp delete() runs last, after this level has zeroed its own address.
    super.delete();
  }

  public FS_GetBackground_Rsp() {
    this(PlibWrapperJNI.new_FS_GetBackground_Rsp__SWIG_0(), true);
  }

  public FS_GetBackground_Rsp(FS_GetBackground_Rsp other) {
    this(PlibWrapperJNI.new_FS_GetBackground_Rsp__SWIG_1(FS_GetBackground_Rsp.getCPtr(other), other), true);
  }

  /**
   * Object names this package's wrapper base, not java.lang.Object; its base address seeds a new
   * owned record.
   */
  public FS_GetBackground_Rsp(Object other) {
    this(PlibWrapperJNI.new_FS_GetBackground_Rsp__SWIG_2(Object.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetBackground_Rsp_get_id(swigCPtr, this);
  }

}
