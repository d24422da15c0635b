/*
 * Wraps a native avatar request that extends FS_GetFile_Req with a number string, read and written
 * through PlibWrapperJNI using the held address; get_id returns an int from the same record. The
 * wrapper owns the records its public constructors create and frees them only in delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetAvatar_Req extends FS_GetFile_Req {
  private transient long swigCPtr;

  protected FS_GetAvatar_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetAvatar_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetAvatar_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetAvatar_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setNumber(String value) {
    PlibWrapperJNI.FS_GetAvatar_Req_number_set(swigCPtr, this, value);
  }

  public String getNumber() {
    return PlibWrapperJNI.FS_GetAvatar_Req_number_get(swigCPtr, this);
  }

  public FS_GetAvatar_Req() {
    this(PlibWrapperJNI.new_FS_GetAvatar_Req__SWIG_0(), true);
  }

  public FS_GetAvatar_Req(FS_GetAvatar_Req other) {
    this(PlibWrapperJNI.new_FS_GetAvatar_Req__SWIG_1(FS_GetAvatar_Req.getCPtr(other), other), true);
  }

  /**
   * Copies from any Function wrapper by handing its base-level address to the native constructor;
   * the result is a new record owned by this wrapper.
   */
  public FS_GetAvatar_Req(Function other) {
    this(PlibWrapperJNI.new_FS_GetAvatar_Req__SWIG_2(Function.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetAvatar_Req_get_id(swigCPtr, this);
  }

}
