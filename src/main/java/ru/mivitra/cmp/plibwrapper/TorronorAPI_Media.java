/*
 * A Java handle for a native media record that holds a file's uid, type, name, extension, code,
 * height, width, time and size. Every getter and setter forwards to a PlibWrapperJNI call with the
 * stored pointer, so this object keeps no copy of the fields. Objects made with the public
 * constructor own their native record and free it through delete(). Because finalize is empty,
 * garbage collection alone releases nothing.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class TorronorAPI_Media {
  /**
   * This is the native address, which becomes 0 once deleted. Marking it transient keeps it out of
   * Java serialization.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete() frees the native record; a wrapper built with false only drops its
   * pointer.
   */
  protected transient boolean swigCMemOwn;

  protected TorronorAPI_Media(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TorronorAPI_Media obj) {
    // A null wrapper yields 0 instead of throwing.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "removal"})
  @Override
  protected void finalize() {
  }

  public synchronized void delete() {
    // The pointer is zeroed after the first call, so later calls do nothing. Synchronized keeps
    // two threads from both passing this check and freeing the record twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The ownership flag is cleared before the free, so no later path through delete() can
        // reach this call again.
        PlibWrapperJNI.delete_TorronorAPI_Media(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFile_uid(String value) {
    PlibWrapperJNI.TorronorAPI_Media_file_uid_set(swigCPtr, this, value);
  }

  public String getFile_uid() {
    return PlibWrapperJNI.TorronorAPI_Media_file_uid_get(swigCPtr, this);
  }

  public void setFile_type(TorronorAPI_FileType value) {
    // A null value throws NullPointerException here, before any native call.
    PlibWrapperJNI.TorronorAPI_Media_file_type_set(swigCPtr, this, value.swigValue());
  }

  public TorronorAPI_FileType getFile_type() {
    // A number outside 0..5 from the native side makes swigToEnum throw IllegalArgumentException.
    return TorronorAPI_FileType.swigToEnum(PlibWrapperJNI.TorronorAPI_Media_file_type_get(swigCPtr, this));
  }

  public void setFile_name(String value) {
    PlibWrapperJNI.TorronorAPI_Media_file_name_set(swigCPtr, this, value);
  }

  public String getFile_name() {
    return PlibWrapperJNI.TorronorAPI_Media_file_name_get(swigCPtr, this);
  }

  public void setFile_ext(String value) {
    PlibWrapperJNI.TorronorAPI_Media_file_ext_set(swigCPtr, this, value);
  }

  public String getFile_ext() {
    return PlibWrapperJNI.TorronorAPI_Media_file_ext_get(swigCPtr, this);
  }

  public void setFile_code(long value) {
    PlibWrapperJNI.TorronorAPI_Media_file_code_set(swigCPtr, this, value);
  }

  public long getFile_code() {
    return PlibWrapperJNI.TorronorAPI_Media_file_code_get(swigCPtr, this);
  }

  public void setSize_h(long value) {
    PlibWrapperJNI.TorronorAPI_Media_size_h_set(swigCPtr, this, value);
  }

  public long getSize_h() {
    return PlibWrapperJNI.TorronorAPI_Media_size_h_get(swigCPtr, this);
  }

  public void setSize_w(long value) {
    PlibWrapperJNI.TorronorAPI_Media_size_w_set(swigCPtr, this, value);
  }

  public long getSize_w() {
    return PlibWrapperJNI.TorronorAPI_Media_size_w_get(swigCPtr, this);
  }

  public void setTime(long value) {
    PlibWrapperJNI.TorronorAPI_Media_time_set(swigCPtr, this, value);
  }

  public long getTime() {
    return PlibWrapperJNI.TorronorAPI_Media_time_get(swigCPtr, this);
  }

  public void setFile_size(BigInteger value) {
    PlibWrapperJNI.TorronorAPI_Media_file_size_set(swigCPtr, this, value);
  }

  public BigInteger getFile_size() {
    return PlibWrapperJNI.TorronorAPI_Media_file_size_get(swigCPtr, this);
  }

  public TorronorAPI_Media() {
    // Passing true makes this wrapper the owner of the new record, so delete() frees it.
    this(PlibWrapperJNI.new_TorronorAPI_Media(), true);
  }

}
