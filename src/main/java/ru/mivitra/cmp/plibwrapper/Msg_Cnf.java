/*
 * Wraps a native object derived from Function that holds a response code, three BigInteger
 * identifiers and two number strings. Every getter and setter reads or writes the native object
 * directly through PlibWrapperJNI, so nothing is cached on the Java side. The class keeps its own
 * pointer, while the Function superclass receives the upcast pointer. delete() releases this level
 * first and then hands on to super.delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Msg_Cnf extends Function {
  private transient long swigCPtr;

  protected Msg_Cnf(long cPtr, boolean cMemoryOwn) {
    // The superclass needs the pointer converted to its own base type, which Msg_Cnf_SWIGUpcast
    // supplies; swigCPtr keeps the unconverted pointer for this class's calls.
    super(PlibWrapperJNI.Msg_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Msg_Cnf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization frees nothing, so an owned Msg_Cnf keeps its native memory until delete() is
   * called.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // swigCMemOwn is the superclass's field, and it is already false by the time
        // super.delete() runs.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Msg_Cnf(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRsp(int value) {
    PlibWrapperJNI.Msg_Cnf_rsp_set(swigCPtr, this, value);
  }

  public int getRsp() {
    return PlibWrapperJNI.Msg_Cnf_rsp_get(swigCPtr, this);
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Msg_Cnf_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Msg_Cnf_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.Msg_Cnf_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.Msg_Cnf_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Msg_Cnf_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Msg_Cnf_msg_index_get(swigCPtr, this);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Msg_Cnf_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Msg_Cnf_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Msg_Cnf_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Msg_Cnf_dnum_get(swigCPtr, this);
  }

  public Msg_Cnf() {
    this(PlibWrapperJNI.new_Msg_Cnf__SWIG_0(), true);
  }

  public Msg_Cnf(Msg_Cnf obj) {
    this(PlibWrapperJNI.new_Msg_Cnf__SWIG_1(getCPtr(obj), obj), true);
  }

  /**
   * Builds a new owned Msg_Cnf from a Function; getCPtr turns a null val into a zero pointer.
   */
  public Msg_Cnf(Function val) {
    this(PlibWrapperJNI.new_Msg_Cnf__SWIG_2(Function.getCPtr(val), val), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Msg_Cnf_get_id(swigCPtr, this);
  }

}
