/*
 * Adds no fields to FS_PutFile_Req; it gives the upload request its own native type. Its public
 * constructors create an owned native object, and get_id() reads an int from native code. Callers
 * fill it through the inherited setters and free it with delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_PutAvatar_Req extends FS_PutFile_Req {
  private transient long swigCPtr;

  protected FS_PutAvatar_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_PutAvatar_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_PutAvatar_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_PutAvatar_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public FS_PutAvatar_Req() {
    this(PlibWrapperJNI.new_FS_PutAvatar_Req__SWIG_0(), true);
  }

  public FS_PutAvatar_Req(FS_PutAvatar_Req other) {
    this(PlibWrapperJNI.new_FS_PutAvatar_Req__SWIG_1(FS_PutAvatar_Req.getCPtr(other), other), true);
  }

  /**
   * Builds a new owned native object from a Function; a null base passes pointer 0.
   */
  public FS_PutAvatar_Req(Function base) {
    this(PlibWrapperJNI.new_FS_PutAvatar_Req__SWIG_2(Function.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_PutAvatar_Req_get_id(swigCPtr, this);
  }

}
