/*
 * Wraps a native request with call_id and hindex fields through JNI, extending Function. Reads and
 * writes go straight to the native object through PlibWrapperJNI using the stored address. Public
 * constructors create an owned native object: fresh, as a copy, or from a Function. The object is
 * released only when delete() is called.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class CallHistory_Req extends Function {
  /**
   * Address as seen by this subclass, kept apart from the upcast one held by Function.
   */
  private transient long swigCPtr;

  protected CallHistory_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CallHistory_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallHistory_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited flag is cleared first, so the chained super.delete() does not treat the
        // object as owned.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallHistory_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.CallHistory_Req_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.CallHistory_Req_call_id_get(swigCPtr, this);
  }

  public void setHindex(BigInteger value) {
    // hindex crosses JNI as a BigInteger.
    PlibWrapperJNI.CallHistory_Req_hindex_set(swigCPtr, this, value);
  }

  public BigInteger getHindex() {
    return PlibWrapperJNI.CallHistory_Req_hindex_get(swigCPtr, this);
  }

  public CallHistory_Req() {
    this(PlibWrapperJNI.new_CallHistory_Req__SWIG_0(), true);
  }

  public CallHistory_Req(CallHistory_Req that) {
    // A null that passes address zero to the native copy constructor.
    this(PlibWrapperJNI.new_CallHistory_Req__SWIG_1(CallHistory_Req.getCPtr(that), that), true);
  }

  public CallHistory_Req(Function fn) {
    this(PlibWrapperJNI.new_CallHistory_Req__SWIG_2(Function.getCPtr(fn), fn), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CallHistory_Req_get_id(swigCPtr, this);
  }

  /**
   * Empty, so the native request is never freed by the garbage collector.
   */
  protected void finalize() {
  }

}
