/*
 * Gives the upload response its own native type without new fields, since file_ext, post_size and
 * offset come from FS_PutFile_Rsp. Each public constructor allocates a native object that this
 * instance owns until delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_PutAvatar_Rsp extends FS_PutFile_Rsp {
  private transient long swigCPtr;

  protected FS_PutAvatar_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_PutAvatar_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_PutAvatar_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_PutAvatar_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public FS_PutAvatar_Rsp() {
    this(PlibWrapperJNI.new_FS_PutAvatar_Rsp__SWIG_0(), true);
  }

  /**
   * Passes other's pointer to native code and owns only the object that comes back, so deleting
   * this instance frees that object and not other's.
   */
  public FS_PutAvatar_Rsp(FS_PutAvatar_Rsp other) {
    this(PlibWrapperJNI.new_FS_PutAvatar_Rsp__SWIG_1(FS_PutAvatar_Rsp.getCPtr(other), other), true);
  }

  public FS_PutAvatar_Rsp(Object base) {
    this(PlibWrapperJNI.new_FS_PutAvatar_Rsp__SWIG_2(Object.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_PutAvatar_Rsp_get_id(swigCPtr, this);
  }

}
