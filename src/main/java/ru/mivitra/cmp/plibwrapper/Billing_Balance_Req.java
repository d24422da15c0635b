/*
 * Request object derived from Function with no fields of its own, only an id read from native
 * code. The constructor keeps this class's pointer and passes an upcast pointer to Function.
 * delete frees this level when owned and then calls super.delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Billing_Balance_Req extends Function {
  private transient long swigCPtr;

  protected Billing_Balance_Req(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast pointer, while this class keeps the original.
    super(PlibWrapperJNI.Billing_Balance_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Billing_Balance_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clears the inherited ownership flag before super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Billing_Balance_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Billing_Balance_Req() {
    this(PlibWrapperJNI.new_Billing_Balance_Req__SWIG_0(), true);
  }

  public Billing_Balance_Req(Billing_Balance_Req req) {
    this(PlibWrapperJNI.new_Billing_Balance_Req__SWIG_1(Billing_Balance_Req.getCPtr(req), req), true);
  }

  public Billing_Balance_Req(Function qr) {
    // Builds a new owned native Billing_Balance_Req from a generic Function.
    this(PlibWrapperJNI.new_Billing_Balance_Req__SWIG_2(Function.getCPtr(qr), qr), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Billing_Balance_Req_get_id(swigCPtr, this);
  }

}
