/*
 * Wraps a native file-upload response that exposes file_ext, post_size and offset on top of the
 * FS_Rsp fields, with each value read or written through JNI on swigCPtr. Objects come from
 * subclasses or from package code wrapping a pointer, and are freed only through delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class FS_PutFile_Rsp extends FS_Rsp {
  private transient long swigCPtr;

  protected FS_PutFile_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_PutFile_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_PutFile_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_PutFile_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setFile_ext(String value) {
    PlibWrapperJNI.FS_PutFile_Rsp_file_ext_set(swigCPtr, this, value);
  }

  public String getFile_ext() {
    return PlibWrapperJNI.FS_PutFile_Rsp_file_ext_get(swigCPtr, this);
  }

  /**
   * post_size and offset are BigInteger values handed to native code as they are; the Java side
   * does no range checking.
   */
  public void setPost_size(BigInteger value) {
    PlibWrapperJNI.FS_PutFile_Rsp_post_size_set(swigCPtr, this, value);
  }

  public BigInteger getPost_size() {
    return PlibWrapperJNI.FS_PutFile_Rsp_post_size_get(swigCPtr, this);
  }

  public void setOffset(BigInteger value) {
    PlibWrapperJNI.FS_PutFile_Rsp_offset_set(swigCPtr, this, value);
  }

  public BigInteger getOffset() {
    return PlibWrapperJNI.FS_PutFile_Rsp_offset_get(swigCPtr, this);
  }

}
