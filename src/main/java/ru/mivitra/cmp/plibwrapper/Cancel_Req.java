/*
 * Java handle on a native cancel request holding snum, dnum and call_id strings. Each getter and
 * setter forwards swigCPtr together with this to PlibWrapperJNI, so after delete() the accessors
 * pass pointer 0. Building one from a Function or from another Cancel_Req makes a new native
 * object that this wrapper owns.
 */
package ru.mivitra.cmp.plibwrapper;

public class Cancel_Req extends Function {
  private transient long swigCPtr;

  protected Cancel_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Cancel_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Cancel_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Clearing swigCMemOwn before the native delete means repeated delete() calls free the native
   * object at most once, and super.delete() still runs each time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Cancel_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Cancel_Req_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Cancel_Req_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Cancel_Req_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Cancel_Req_dnum_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Cancel_Req_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Cancel_Req_call_id_get(swigCPtr, this);
  }

  public Cancel_Req() {
    this(PlibWrapperJNI.new_Cancel_Req__SWIG_0(), true);
  }

  public Cancel_Req(Cancel_Req from) {
    this(PlibWrapperJNI.new_Cancel_Req__SWIG_1(Cancel_Req.getCPtr(from), from), true);
  }

  public Cancel_Req(Function from) {
    this(PlibWrapperJNI.new_Cancel_Req__SWIG_2(Function.getCPtr(from), from), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Cancel_Req_get_id(swigCPtr, this);
  }

}
