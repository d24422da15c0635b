/*
 * Wraps a native file info response derived from FS_Rsp. It carries sm_id and full_size as
 * BigInteger values and file_name and file_ext as strings, each read and written through
 * PlibWrapperJNI at the held address. Records from the public constructors belong to this wrapper
 * until delete() frees them and then runs FS_Rsp's delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class FS_GetFileInfo_Rsp extends FS_Rsp {
  private transient long swigCPtr;

  protected FS_GetFileInfo_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetFileInfo_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetFileInfo_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetFileInfo_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * sm_id is a BigInteger here but a long in FS_GetFileInfo_Req, so a value such as 2^63 =
   * 9223372036854775808 fits this field yet cannot be put into the request.
   */
  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.FS_GetFileInfo_Rsp_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.FS_GetFileInfo_Rsp_sm_id_get(swigCPtr, this);
  }

  /**
   * full_size is likewise a BigInteger, so sizes beyond Long.MAX_VALUE can be represented on the
   * Java side.
   */
  public void setFull_size(BigInteger value) {
    PlibWrapperJNI.FS_GetFileInfo_Rsp_full_size_set(swigCPtr, this, value);
  }

  public BigInteger getFull_size() {
    return PlibWrapperJNI.FS_GetFileInfo_Rsp_full_size_get(swigCPtr, this);
  }

  public void setFile_name(String value) {
    PlibWrapperJNI.FS_GetFileInfo_Rsp_file_name_set(swigCPtr, this, value);
  }

  public String getFile_name() {
    return PlibWrapperJNI.FS_GetFileInfo_Rsp_file_name_get(swigCPtr, this);
  }

  public void setFile_ext(String value) {
    PlibWrapperJNI.FS_GetFileInfo_Rsp_file_ext_set(swigCPtr, this, value);
  }

  public String getFile_ext() {
    return PlibWrapperJNI.FS_GetFileInfo_Rsp_file_ext_get(swigCPtr, this);
  }

  public FS_GetFileInfo_Rsp() {
    this(PlibWrapperJNI.new_FS_GetFileInfo_Rsp__SWIG_0(), true);
  }

  public FS_GetFileInfo_Rsp(FS_GetFileInfo_Rsp other) {
    this(PlibWrapperJNI.new_FS_GetFileInfo_Rsp__SWIG_1(FS_GetFileInfo_Rsp.getCPtr(other), other), true);
  }

  /**
   * Object here is the package's wrapper base, not java.lang.Object; the new record is built from
   * its base address.
   */
  public FS_GetFileInfo_Rsp(Object other) {
    this(PlibWrapperJNI.new_FS_GetFileInfo_Rsp__SWIG_2(Object.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetFileInfo_Rsp_get_id(swigCPtr, this);
  }

}
