/*
 * Java handle for a native response holding one boolean status, extending PL_Rsp. Status is read
 * and written through PlibWrapperJNI on the stored pointer, and the native object lives until
 * delete() is called.
 */
package ru.mivitra.cmp.plibwrapper;

public class CheckRegistration_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected CheckRegistration_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CheckRegistration_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CheckRegistration_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CheckRegistration_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setStatus(boolean value) {
    PlibWrapperJNI.CheckRegistration_Rsp_status_set(swigCPtr, this, value);
  }

  /**
   * Read from native memory on each call, so it reflects the value currently held there.
   */
  public boolean getStatus() {
    return PlibWrapperJNI.CheckRegistration_Rsp_status_get(swigCPtr, this);
  }

  public CheckRegistration_Rsp() {
    this(PlibWrapperJNI.new_CheckRegistration_Rsp__SWIG_0(), true);
  }

  public CheckRegistration_Rsp(CheckRegistration_Rsp other) {
    this(PlibWrapperJNI.new_CheckRegistration_Rsp__SWIG_1(CheckRegistration_Rsp.getCPtr(other), other), true);
  }

  public CheckRegistration_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_CheckRegistration_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  /**
   * Returns an int produced by native code for this response; nothing is stored in the wrapper.
   */
  public int get_id() {
    return PlibWrapperJNI.CheckRegistration_Rsp_get_id(swigCPtr, this);
  }

}
