/*
 * Response derived from PL_Rsp that carries a balance string and an id read from native code.
 * Accessors pass swigCPtr and this wrapper to PlibWrapperJNI. Construction upcasts the pointer for
 * PL_Rsp, and delete frees this level when owned before calling super.delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Billing_Balance_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Billing_Balance_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Billing_Balance_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Billing_Balance_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clears the shared ownership flag before super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Billing_Balance_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setBalance(String value) {
    // The balance is held as a string, so the native side keeps whatever text it is given.
    PlibWrapperJNI.Billing_Balance_Rsp_balance_set(swigCPtr, this, value);
  }

  public String getBalance() {
    return PlibWrapperJNI.Billing_Balance_Rsp_balance_get(swigCPtr, this);
  }

  public Billing_Balance_Rsp() {
    this(PlibWrapperJNI.new_Billing_Balance_Rsp__SWIG_0(), true);
  }

  public Billing_Balance_Rsp(Billing_Balance_Rsp rsp) {
    this(PlibWrapperJNI.new_Billing_Balance_Rsp__SWIG_1(Billing_Balance_Rsp.getCPtr(rsp), rsp), true);
  }

  public Billing_Balance_Rsp(Object rsp) {
    // Object is the package's own class, because java.lang.Object has no getCPtr.
    this(PlibWrapperJNI.new_Billing_Balance_Rsp__SWIG_2(Object.getCPtr(rsp), rsp), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Billing_Balance_Rsp_get_id(swigCPtr, this);
  }

}
