/*
 * Wraps a native status response whose four fields, two short status codes and two String
 * date-time values, live only on the native side and are reached through paired PlibWrapperJNI set
 * and get calls. Construction obtains or copies a native object and owns it. delete() frees it
 * once and then lets PL_Rsp clear its part.
 */
package ru.mivitra.cmp.plibwrapper;

public class GetStatus_Rsp extends PL_Rsp {
  /**
   * transient keeps the raw address out of Java serialization, where it would be meaningless in
   * another process.
   */
  private transient long swigCPtr;

  protected GetStatus_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.GetStatus_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetStatus_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_GetStatus_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setStatus(short value) {
    PlibWrapperJNI.GetStatus_Rsp_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.GetStatus_Rsp_status_get(swigCPtr, this);
  }

  /**
   * The string is passed as given; this class does not check its format.
   */
  public void setStatus_data_time(String value) {
    PlibWrapperJNI.GetStatus_Rsp_status_data_time_set(swigCPtr, this, value);
  }

  public String getStatus_data_time() {
    return PlibWrapperJNI.GetStatus_Rsp_status_data_time_get(swigCPtr, this);
  }

  public void setUser_status(short value) {
    PlibWrapperJNI.GetStatus_Rsp_user_status_set(swigCPtr, this, value);
  }

  public short getUser_status() {
    return PlibWrapperJNI.GetStatus_Rsp_user_status_get(swigCPtr, this);
  }

  public void setUser_status_data_time(String value) {
    PlibWrapperJNI.GetStatus_Rsp_user_status_data_time_set(swigCPtr, this, value);
  }

  public String getUser_status_data_time() {
    return PlibWrapperJNI.GetStatus_Rsp_user_status_data_time_get(swigCPtr, this);
  }

  /**
   * Creates a new native response and owns it.
   */
  public GetStatus_Rsp() {
    this(PlibWrapperJNI.new_GetStatus_Rsp__SWIG_0(), true);
  }

  public GetStatus_Rsp(GetStatus_Rsp message) {
    this(PlibWrapperJNI.new_GetStatus_Rsp__SWIG_1(GetStatus_Rsp.getCPtr(message), message), true);
  }

  public GetStatus_Rsp(Object o) {
    this(PlibWrapperJNI.new_GetStatus_Rsp__SWIG_2(Object.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.GetStatus_Rsp_get_id(swigCPtr, this);
  }

}
