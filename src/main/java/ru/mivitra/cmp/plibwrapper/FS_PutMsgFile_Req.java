/*
 * Upload request tied to a message: it adds sm_id and file_name to the FS_PutFile_Req fields.
 * Callers create it with a public constructor, which allocates a native object this instance owns,
 * and set the inherited and own fields through the setters. A later delete() frees it once and
 * then walks up through FS_PutFile_Req and Function.
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_PutMsgFile_Req extends FS_PutFile_Req {
  private transient long swigCPtr;

  protected FS_PutMsgFile_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_PutMsgFile_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_PutMsgFile_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_PutMsgFile_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSm_id(long value) {
    PlibWrapperJNI.FS_PutMsgFile_Req_sm_id_set(swigCPtr, this, value);
  }

  public long getSm_id() {
    return PlibWrapperJNI.FS_PutMsgFile_Req_sm_id_get(swigCPtr, this);
  }

  public void setFile_name(String value) {
    PlibWrapperJNI.FS_PutMsgFile_Req_file_name_set(swigCPtr, this, value);
  }

  public String getFile_name() {
    return PlibWrapperJNI.FS_PutMsgFile_Req_file_name_get(swigCPtr, this);
  }

  public FS_PutMsgFile_Req() {
    this(PlibWrapperJNI.new_FS_PutMsgFile_Req__SWIG_0(), true);
  }

  public FS_PutMsgFile_Req(FS_PutMsgFile_Req other) {
    this(PlibWrapperJNI.new_FS_PutMsgFile_Req__SWIG_1(FS_PutMsgFile_Req.getCPtr(other), other), true);
  }

  /**
   * Passes the Function's native pointer, or 0 for a null base, and takes ownership of the object
   * that native code returns.
   */
  public FS_PutMsgFile_Req(Function base) {
    this(PlibWrapperJNI.new_FS_PutMsgFile_Req__SWIG_2(Function.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_PutMsgFile_Req_get_id(swigCPtr, this);
  }

}
