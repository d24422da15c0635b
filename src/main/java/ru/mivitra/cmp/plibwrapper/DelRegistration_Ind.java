/*
 * Wraps a native record with two strings, ip_address and last_reg_dt, each read and written
 * through PlibWrapperJNI using the stored pointer. It extends the package's Object wrapper, and
 * delete() frees this record when owned, zeroes the pointer and then calls the base delete().
 * Records made by the public constructors are always owned.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Object is the package's wrapper class rather than java.lang.Object, and it supplies the
 * inherited swigCMemOwn flag and the base delete().
 */
public class DelRegistration_Ind extends Object {
  private transient long swigCPtr;

  protected DelRegistration_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.DelRegistration_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DelRegistration_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_DelRegistration_Ind(swigCPtr);
      }
      // After this, accessors pass pointer 0 to native code.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setIp_address(String value) {
    PlibWrapperJNI.DelRegistration_Ind_ip_address_set(swigCPtr, this, value);
  }

  public String getIp_address() {
    return PlibWrapperJNI.DelRegistration_Ind_ip_address_get(swigCPtr, this);
  }

  public void setLast_reg_dt(String value) {
    PlibWrapperJNI.DelRegistration_Ind_last_reg_dt_set(swigCPtr, this, value);
  }

  public String getLast_reg_dt() {
    return PlibWrapperJNI.DelRegistration_Ind_last_reg_dt_get(swigCPtr, this);
  }

  public DelRegistration_Ind() {
    this(PlibWrapperJNI.new_DelRegistration_Ind__SWIG_0(), true);
  }

  public DelRegistration_Ind(DelRegistration_Ind msg) {
    // A copy of msg is made natively, and the new wrapper owns it independently of msg.
    this(PlibWrapperJNI.new_DelRegistration_Ind__SWIG_1(DelRegistration_Ind.getCPtr(msg), msg), true);
  }

  public DelRegistration_Ind(Object msg) {
    this(PlibWrapperJNI.new_DelRegistration_Ind__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.DelRegistration_Ind_get_id(swigCPtr, this);
  }

}
