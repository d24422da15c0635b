/*
 * Holds a native file-upload request made of total size, offset, file extension, hash, len and a
 * bin byte array, each read and written through JNI on swigCPtr. It has no public constructor, so
 * callers use subclasses such as FS_PutMsgFile_Req, FS_PutAvatar_Req or FS_PutChatAvatar_Req and
 * fill the inherited fields.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class FS_PutFile_Req extends Function {
  private transient long swigCPtr;

  protected FS_PutFile_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_PutFile_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_PutFile_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  /**
   * delete() is synchronized on this, so two threads cannot both pass the pointer check. A
   * subclass delete() clears the shared swigCMemOwn before calling here, so this level then only
   * zeroes its pointer and does not free the object again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_PutFile_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setFull_size(BigInteger value) {
    PlibWrapperJNI.FS_PutFile_Req_full_size_set(swigCPtr, this, value);
  }

  public BigInteger getFull_size() {
    return PlibWrapperJNI.FS_PutFile_Req_full_size_get(swigCPtr, this);
  }

  public void setOffset(BigInteger value) {
    PlibWrapperJNI.FS_PutFile_Req_offset_set(swigCPtr, this, value);
  }

  public BigInteger getOffset() {
    return PlibWrapperJNI.FS_PutFile_Req_offset_get(swigCPtr, this);
  }

  public void setFile_ext(String value) {
    PlibWrapperJNI.FS_PutFile_Req_file_ext_set(swigCPtr, this, value);
  }

  public String getFile_ext() {
    return PlibWrapperJNI.FS_PutFile_Req_file_ext_get(swigCPtr, this);
  }

  public void setHash(long value) {
    PlibWrapperJNI.FS_PutFile_Req_hash_set(swigCPtr, this, value);
  }

  public long getHash() {
    return PlibWrapperJNI.FS_PutFile_Req_hash_get(swigCPtr, this);
  }

  public void setLen(BigInteger value) {
    PlibWrapperJNI.FS_PutFile_Req_len_set(swigCPtr, this, value);
  }

  public BigInteger getLen() {
    return PlibWrapperJNI.FS_PutFile_Req_len_get(swigCPtr, this);
  }

  /**
   * bin and len are set by separate calls; the Java code does not derive one from the other.
   */
  public void setBin(byte[] value) {
    PlibWrapperJNI.FS_PutFile_Req_bin_set(swigCPtr, this, value);
  }

  public byte[] getBin() {
    return PlibWrapperJNI.FS_PutFile_Req_bin_get(swigCPtr, this);
  }

}
