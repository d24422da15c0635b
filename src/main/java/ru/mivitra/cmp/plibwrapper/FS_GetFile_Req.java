/*
 * Carries the fields of a native file-read request (offset, len, hash, thumbnail) behind JNI
 * calls, so every getter and setter reads or writes native memory through swigCPtr instead of a
 * Java field. It has no public constructor, so objects come from subclasses such as
 * FS_GetMsgFile_Req or from package code wrapping an existing pointer. delete() frees the native
 * object and then continues into Function's delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class FS_GetFile_Req extends Function {
  private transient long swigCPtr;

  protected FS_GetFile_Req(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer goes to the parent while this level keeps the original, so each class in
    // the chain calls JNI with the address it expects.
    super(PlibWrapperJNI.FS_GetFile_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetFile_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetFile_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setOffset(BigInteger value) {
    PlibWrapperJNI.FS_GetFile_Req_offset_set(swigCPtr, this, value);
  }

  public BigInteger getOffset() {
    return PlibWrapperJNI.FS_GetFile_Req_offset_get(swigCPtr, this);
  }

  public void setHash(long value) {
    PlibWrapperJNI.FS_GetFile_Req_hash_set(swigCPtr, this, value);
  }

  public long getHash() {
    return PlibWrapperJNI.FS_GetFile_Req_hash_get(swigCPtr, this);
  }

  public void setThumbnail(boolean value) {
    PlibWrapperJNI.FS_GetFile_Req_thumbnail_set(swigCPtr, this, value);
  }

  public boolean getThumbnail() {
    return PlibWrapperJNI.FS_GetFile_Req_thumbnail_get(swigCPtr, this);
  }

  public void setLen(BigInteger value) {
    PlibWrapperJNI.FS_GetFile_Req_len_set(swigCPtr, this, value);
  }

  public BigInteger getLen() {
    return PlibWrapperJNI.FS_GetFile_Req_len_get(swigCPtr, this);
  }

}
