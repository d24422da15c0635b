/*
 * Wraps a native RegistrationRequired_Ind derived from this package's Object class, exposing a
 * boolean error_code and a byte entry_by_pwd that are read and written through PlibWrapperJNI. The
 * cMemoryOwn flag decides ownership, and delete() frees owned native memory once.
 */
package ru.mivitra.cmp.plibwrapper;

public class RegistrationRequired_Ind extends Object {
  private transient long swigCPtr;

  protected RegistrationRequired_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.RegistrationRequired_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RegistrationRequired_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * Synchronized so two threads cannot both see ownership set and free the object twice; the flag
   * is cleared before the native call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_RegistrationRequired_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setError_code(boolean value) {
    PlibWrapperJNI.RegistrationRequired_Ind_error_code_set(swigCPtr, this, value);
  }

  public boolean getError_code() {
    return PlibWrapperJNI.RegistrationRequired_Ind_error_code_get(swigCPtr, this);
  }

  /**
   * Java byte is signed, spanning -128 to 127; a value of 200 must be passed as (byte)200, which
   * is -56.
   */
  public void setEntry_by_pwd(byte value) {
    PlibWrapperJNI.RegistrationRequired_Ind_entry_by_pwd_set(swigCPtr, this, value);
  }

  public byte getEntry_by_pwd() {
    return PlibWrapperJNI.RegistrationRequired_Ind_entry_by_pwd_get(swigCPtr, this);
  }

  public RegistrationRequired_Ind() {
    this(PlibWrapperJNI.new_RegistrationRequired_Ind__SWIG_0(), true);
  }

  public RegistrationRequired_Ind(RegistrationRequired_Ind oth) {
    this(PlibWrapperJNI.new_RegistrationRequired_Ind__SWIG_1(RegistrationRequired_Ind.getCPtr(oth), oth), true);
  }

  public RegistrationRequired_Ind(Object parent) {
    this(PlibWrapperJNI.new_RegistrationRequired_Ind__SWIG_2(Object.getCPtr(parent), parent), true);
  }

  public int get_id() {
    return PlibWrapperJNI.RegistrationRequired_Ind_get_id(swigCPtr, this);
  }

}
