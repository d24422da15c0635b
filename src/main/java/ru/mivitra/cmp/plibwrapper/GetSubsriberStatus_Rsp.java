/*
 * Wraps a native subscriber status response with a String number, two short status codes and two
 * String date-time values. All of them are held natively and reached through set and get calls on
 * PlibWrapperJNI. Its constructors obtain a native object the wrapper owns. delete() frees it at
 * most once, clears the address and then lets PL_Rsp release its own part.
 */
package ru.mivitra.cmp.plibwrapper;

public class GetSubsriberStatus_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected GetSubsriberStatus_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.GetSubsriberStatus_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetSubsriberStatus_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    // Zeroing the address afterward makes later delete() calls skip straight to the superclass.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_GetSubsriberStatus_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setNum(String value) {
    PlibWrapperJNI.GetSubsriberStatus_Rsp_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.GetSubsriberStatus_Rsp_num_get(swigCPtr, this);
  }

  /**
   * Stored as a Java short, range -32768 to 32767.
   */
  public void setStatus(short value) {
    PlibWrapperJNI.GetSubsriberStatus_Rsp_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.GetSubsriberStatus_Rsp_status_get(swigCPtr, this);
  }

  public void setStatus_data_time(String value) {
    PlibWrapperJNI.GetSubsriberStatus_Rsp_status_data_time_set(swigCPtr, this, value);
  }

  public String getStatus_data_time() {
    return PlibWrapperJNI.GetSubsriberStatus_Rsp_status_data_time_get(swigCPtr, this);
  }

  /**
   * Kept apart from status, with its own native field and date-time companion.
   */
  public void setUser_status(short value) {
    PlibWrapperJNI.GetSubsriberStatus_Rsp_user_status_set(swigCPtr, this, value);
  }

  public short getUser_status() {
    return PlibWrapperJNI.GetSubsriberStatus_Rsp_user_status_get(swigCPtr, this);
  }

  public void setUser_status_data_time(String value) {
    PlibWrapperJNI.GetSubsriberStatus_Rsp_user_status_data_time_set(swigCPtr, this, value);
  }

  public String getUser_status_data_time() {
    return PlibWrapperJNI.GetSubsriberStatus_Rsp_user_status_data_time_get(swigCPtr, this);
  }

  public GetSubsriberStatus_Rsp() {
    this(PlibWrapperJNI.new_GetSubsriberStatus_Rsp__SWIG_0(), true);
  }

  public GetSubsriberStatus_Rsp(GetSubsriberStatus_Rsp message) {
    this(PlibWrapperJNI.new_GetSubsriberStatus_Rsp__SWIG_1(GetSubsriberStatus_Rsp.getCPtr(message), message), true);
  }

  /**
   * Builds from a wrapper of this package's Object class, read through Object.getCPtr.
   */
  public GetSubsriberStatus_Rsp(Object o) {
    this(PlibWrapperJNI.new_GetSubsriberStatus_Rsp__SWIG_2(Object.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.GetSubsriberStatus_Rsp_get_id(swigCPtr, this);
  }

}
