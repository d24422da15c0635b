/*
 * Holds a code and a password string in a native RegistrationRequired_Cnf, a Function subtype;
 * each setter writes straight into the native object and each getter reads it back through
 * PlibWrapperJNI. Public constructors allocate an owned native object, and that memory is released
 * only by delete(), as finalize is empty.
 */
package ru.mivitra.cmp.plibwrapper;

public class RegistrationRequired_Cnf extends Function {
  private transient long swigCPtr;

  /**
   * Gives the base class the pointer from RegistrationRequired_Cnf_SWIGUpcast, since the base
   * view's address can differ from the derived pointer kept in swigCPtr.
   */
  protected RegistrationRequired_Cnf(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.RegistrationRequired_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RegistrationRequired_Cnf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_RegistrationRequired_Cnf(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCode(String value) {
    PlibWrapperJNI.RegistrationRequired_Cnf_code_set(swigCPtr, this, value);
  }

  public String getCode() {
    return PlibWrapperJNI.RegistrationRequired_Cnf_code_get(swigCPtr, this);
  }

  /**
   * This class keeps no Java field for the password; the value is handed to native code.
   */
  public void setPassword(String value) {
    PlibWrapperJNI.RegistrationRequired_Cnf_password_set(swigCPtr, this, value);
  }

  public String getPassword() {
    return PlibWrapperJNI.RegistrationRequired_Cnf_password_get(swigCPtr, this);
  }

  public RegistrationRequired_Cnf() {
    this(PlibWrapperJNI.new_RegistrationRequired_Cnf__SWIG_0(), true);
  }

  public RegistrationRequired_Cnf(RegistrationRequired_Cnf oth) {
    this(PlibWrapperJNI.new_RegistrationRequired_Cnf__SWIG_1(RegistrationRequired_Cnf.getCPtr(oth), oth), true);
  }

  public RegistrationRequired_Cnf(Function function) {
    this(PlibWrapperJNI.new_RegistrationRequired_Cnf__SWIG_2(Function.getCPtr(function), function), true);
  }

  public int get_id() {
    return PlibWrapperJNI.RegistrationRequired_Cnf_get_id(swigCPtr, this);
  }

}
