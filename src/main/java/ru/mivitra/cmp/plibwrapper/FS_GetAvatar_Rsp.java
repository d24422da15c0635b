/*
 * Wraps a native avatar response that adds no fields of its own to FS_GetFile_Rsp; apart from
 * construction and deletion, it only forwards get_id to PlibWrapperJNI. Records made by the public
 * constructors belong to this wrapper and are freed only by delete(), which also runs
 * FS_GetFile_Rsp's delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetAvatar_Rsp extends FS_GetFile_Rsp {
  private transient long swigCPtr;

  protected FS_GetAvatar_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetAvatar_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetAvatar_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    // Once swigCPtr is zero, repeated delete() calls skip the native free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetAvatar_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public FS_GetAvatar_Rsp() {
    this(PlibWrapperJNI.new_FS_GetAvatar_Rsp__SWIG_0(), true);
  }

  public FS_GetAvatar_Rsp(FS_GetAvatar_Rsp other) {
    this(PlibWrapperJNI.new_FS_GetAvatar_Rsp__SWIG_1(FS_GetAvatar_Rsp.getCPtr(other), other), true);
  }

  public FS_GetAvatar_Rsp(Object other) {
    this(PlibWrapperJNI.new_FS_GetAvatar_Rsp__SWIG_2(Object.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetAvatar_Rsp_get_id(swigCPtr, this);
  }

}
