/*
 * Wraps a native record derived from Function, carrying an int rsp field and three strings snum,
 * dnum and call_id, each accessed through PlibWrapperJNI with the stored pointer. A constructor
 * either adopts a pointer with a stated ownership flag or creates a fresh, copied or converted
 * record that this object owns. delete() frees that record once and always calls the base
 * delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Dial_Cnf extends Function {
  private transient long swigCPtr;

  protected Dial_Cnf(long cPtr, boolean cMemoryOwn) {
    // Function receives the upcast pointer while this class keeps cPtr for its own accessors.
    super(PlibWrapperJNI.Dial_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Dial_Cnf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Synchronized, so two threads calling delete() together cannot both reach the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Dial_Cnf(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRsp(int value) {
    PlibWrapperJNI.Dial_Cnf_rsp_set(swigCPtr, this, value);
  }

  public int getRsp() {
    return PlibWrapperJNI.Dial_Cnf_rsp_get(swigCPtr, this);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Dial_Cnf_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Dial_Cnf_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Dial_Cnf_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Dial_Cnf_dnum_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Dial_Cnf_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Dial_Cnf_call_id_get(swigCPtr, this);
  }

  public Dial_Cnf() {
    this(PlibWrapperJNI.new_Dial_Cnf__SWIG_0(), true);
  }

  public Dial_Cnf(Dial_Cnf msg) {
    this(PlibWrapperJNI.new_Dial_Cnf__SWIG_1(Dial_Cnf.getCPtr(msg), msg), true);
  }

  public Dial_Cnf(Function msg) {
    // Converting from a Function pointer; a null msg becomes pointer 0 through getCPtr.
    this(PlibWrapperJNI.new_Dial_Cnf__SWIG_2(Function.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Dial_Cnf_get_id(swigCPtr, this);
  }

}
