/*
 * Holds a native file-read response made of full_size, offset, file_ext, len and a bin byte array,
 * each read and written through JNI on swigCPtr, layered over the FS_Rsp fields. Instances come
 * from subclasses such as FS_GetMsgFile_Rsp or from package code wrapping an existing pointer.
 * They keep their native memory until delete() releases it.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class FS_GetFile_Rsp extends FS_Rsp {
  private transient long swigCPtr;

  protected FS_GetFile_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetFile_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetFile_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the native free, so a second delete() skips the free;
    // zeroing the pointer turns a repeated call into a no-op at this level.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetFile_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setFull_size(BigInteger value) {
    PlibWrapperJNI.FS_GetFile_Rsp_full_size_set(swigCPtr, this, value);
  }

  public BigInteger getFull_size() {
    return PlibWrapperJNI.FS_GetFile_Rsp_full_size_get(swigCPtr, this);
  }

  public void setOffset(BigInteger value) {
    PlibWrapperJNI.FS_GetFile_Rsp_offset_set(swigCPtr, this, value);
  }

  public BigInteger getOffset() {
    return PlibWrapperJNI.FS_GetFile_Rsp_offset_get(swigCPtr, this);
  }

  public void setFile_ext(String value) {
    PlibWrapperJNI.FS_GetFile_Rsp_file_ext_set(swigCPtr, this, value);
  }

  public String getFile_ext() {
    return PlibWrapperJNI.FS_GetFile_Rsp_file_ext_get(swigCPtr, this);
  }

  /**
   * len is a short and bin is a byte array, and each is set by its own native call; the Java code
   * does not derive one from the other.
   */
  public void setLen(short value) {
    PlibWrapperJNI.FS_GetFile_Rsp_len_set(swigCPtr, this, value);
  }

  public short getLen() {
    return PlibWrapperJNI.FS_GetFile_Rsp_len_get(swigCPtr, this);
  }

  public void setBin(byte[] value) {
    PlibWrapperJNI.FS_GetFile_Rsp_bin_set(swigCPtr, this, value);
  }

  public byte[] getBin() {
    return PlibWrapperJNI.FS_GetFile_Rsp_bin_get(swigCPtr, this);
  }

}
