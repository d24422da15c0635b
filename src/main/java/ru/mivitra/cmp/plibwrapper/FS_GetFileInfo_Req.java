/*
 * Wraps a native file info request derived from Function, carrying sm_id and hash as Java longs
 * that PlibWrapperJNI reads and writes at the held address; get_id returns an int from the record.
 * Public constructors allocate records owned by this wrapper, which are freed only through
 * delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetFileInfo_Req extends Function {
  private transient long swigCPtr;

  protected FS_GetFileInfo_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetFileInfo_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetFileInfo_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetFileInfo_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSm_id(long value) {
    PlibWrapperJNI.FS_GetFileInfo_Req_sm_id_set(swigCPtr, this, value);
  }

  public long getSm_id() {
    return PlibWrapperJNI.FS_GetFileInfo_Req_sm_id_get(swigCPtr, this);
  }

  /**
   * hash is a signed long here, so a value above Long.MAX_VALUE cannot be set, unlike the
   * BigInteger fields of FS_GetFileInfo_Rsp.
   */
  public void setHash(long value) {
    PlibWrapperJNI.FS_GetFileInfo_Req_hash_set(swigCPtr, this, value);
  }

  public long getHash() {
    return PlibWrapperJNI.FS_GetFileInfo_Req_hash_get(swigCPtr, this);
  }

  public FS_GetFileInfo_Req() {
    this(PlibWrapperJNI.new_FS_GetFileInfo_Req__SWIG_0(), true);
  }

  public FS_GetFileInfo_Req(FS_GetFileInfo_Req other) {
    this(PlibWrapperJNI.new_FS_GetFileInfo_Req__SWIG_1(FS_GetFileInfo_Req.getCPtr(other), other), true);
  }

  /**
   * Builds an owned record from any Function wrapper by passing that wrapper's base address to the
   * native constructor.
   */
  public FS_GetFileInfo_Req(Function other) {
    this(PlibWrapperJNI.new_FS_GetFileInfo_Req__SWIG_2(Function.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetFileInfo_Req_get_id(swigCPtr, this);
  }

}
