/*
 * Extends the native file-read request with sm_id and adds the public constructors, so this is the
 * type callers build directly: empty, copied from another FS_GetMsgFile_Req, or built from a
 * Function. Each constructor makes a new native object and marks it owned, so the caller must call
 * delete() to free it.
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetMsgFile_Req extends FS_GetFile_Req {
  private transient long swigCPtr;

  protected FS_GetMsgFile_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetMsgFile_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetMsgFile_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // FS_GetFile_Req declares no flag of its own, so its delete() reads this same field, finds
        // it false and only zeroes its own pointer; the object is freed once.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetMsgFile_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSm_id(long value) {
    PlibWrapperJNI.FS_GetMsgFile_Req_sm_id_set(swigCPtr, this, value);
  }

  public long getSm_id() {
    return PlibWrapperJNI.FS_GetMsgFile_Req_sm_id_get(swigCPtr, this);
  }

  public FS_GetMsgFile_Req() {
    this(PlibWrapperJNI.new_FS_GetMsgFile_Req__SWIG_0(), true);
  }

  public FS_GetMsgFile_Req(FS_GetMsgFile_Req other) {
    this(PlibWrapperJNI.new_FS_GetMsgFile_Req__SWIG_1(FS_GetMsgFile_Req.getCPtr(other), other), true);
  }

  public FS_GetMsgFile_Req(Function base) {
    this(PlibWrapperJNI.new_FS_GetMsgFile_Req__SWIG_2(Function.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetMsgFile_Req_get_id(swigCPtr, this);
  }

}
