/*
 * Wraps a native response object behind Java accessors that all go through PlibWrapperJNI. Each
 * constructor obtains a native address, hands the upcast form of it to FS_PutFile_Rsp and keeps
 * the original for its own calls. delete() then frees the native object if this wrapper owns it,
 * and clears the base part.
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_PutMsgFile_Rsp extends FS_PutFile_Rsp {
  private transient long swigCPtr;

  protected FS_PutMsgFile_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_PutMsgFile_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_PutMsgFile_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is given up before freeing, so nothing that later checks this inherited flag
      // frees the object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_PutMsgFile_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSm_id(long value) {
    PlibWrapperJNI.FS_PutMsgFile_Rsp_sm_id_set(swigCPtr, this, value);
  }

  public long getSm_id() {
    return PlibWrapperJNI.FS_PutMsgFile_Rsp_sm_id_get(swigCPtr, this);
  }

  public FS_PutMsgFile_Rsp() {
    this(PlibWrapperJNI.new_FS_PutMsgFile_Rsp__SWIG_0(), true);
  }

  public FS_PutMsgFile_Rsp(FS_PutMsgFile_Rsp message) {
    this(PlibWrapperJNI.new_FS_PutMsgFile_Rsp__SWIG_1(FS_PutMsgFile_Rsp.getCPtr(message), message), true);
  }

  public FS_PutMsgFile_Rsp(Object o) {
    this(PlibWrapperJNI.new_FS_PutMsgFile_Rsp__SWIG_2(Object.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_PutMsgFile_Rsp_get_id(swigCPtr, this);
  }

}
