/*
 * Response counterpart of FS_GetMsgFile_Req: it adds sm_id to the file-read response fields and
 * offers the same three ways to create an owned native object. The third way builds the object
 * from a package Object instance. Every value, including get_id(), is fetched from native memory
 * on each call.
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetMsgFile_Rsp extends FS_GetFile_Rsp {
  private transient long swigCPtr;

  protected FS_GetMsgFile_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetMsgFile_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetMsgFile_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetMsgFile_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSm_id(long value) {
    PlibWrapperJNI.FS_GetMsgFile_Rsp_sm_id_set(swigCPtr, this, value);
  }

  public long getSm_id() {
    return PlibWrapperJNI.FS_GetMsgFile_Rsp_sm_id_get(swigCPtr, this);
  }

  public FS_GetMsgFile_Rsp() {
    this(PlibWrapperJNI.new_FS_GetMsgFile_Rsp__SWIG_0(), true);
  }

  public FS_GetMsgFile_Rsp(FS_GetMsgFile_Rsp other) {
    this(PlibWrapperJNI.new_FS_GetMsgFile_Rsp__SWIG_1(FS_GetMsgFile_Rsp.getCPtr(other), other), true);
  }

  public FS_GetMsgFile_Rsp(Object base) {
    // Object here must be this package's own class, since java.lang.Object has no getCPtr; a null
    // base passes pointer 0.
    this(PlibWrapperJNI.new_FS_GetMsgFile_Rsp__SWIG_2(Object.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetMsgFile_Rsp_get_id(swigCPtr, this);
  }

}
