/*
 * Mirrors a native Rep_Cnf, a Function subtype whose fields are reached only through paired
 * get/set calls into PlibWrapperJNI keyed by swigCPtr; ids cross as BigInteger, strings as String,
 * and status as short. A public constructor creates an owned native object and delete() frees it.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Rep_Cnf extends Function {
  private transient long swigCPtr;

  protected Rep_Cnf(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Rep_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Rep_Cnf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Rep_Cnf(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRsp(int value) {
    PlibWrapperJNI.Rep_Cnf_rsp_set(swigCPtr, this, value);
  }

  public int getRsp() {
    return PlibWrapperJNI.Rep_Cnf_rsp_get(swigCPtr, this);
  }

  /**
   * chat_id crosses as BigInteger, so values beyond Long.MAX_VALUE (9223372036854775807) can be
   * expressed in Java; which values the native field accepts is decided on the native side.
   */
  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Rep_Cnf_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Rep_Cnf_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.Rep_Cnf_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.Rep_Cnf_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Rep_Cnf_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Rep_Cnf_msg_index_get(swigCPtr, this);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Rep_Cnf_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Rep_Cnf_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Rep_Cnf_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Rep_Cnf_dnum_get(swigCPtr, this);
  }

  /**
   * Each set and get is a separate native call, so a read after a write returns whatever the
   * native field then holds.
   */
  public void setStatus(short value) {
    PlibWrapperJNI.Rep_Cnf_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.Rep_Cnf_status_get(swigCPtr, this);
  }

  public Rep_Cnf() {
    this(PlibWrapperJNI.new_Rep_Cnf__SWIG_0(), true);
  }

  /**
   * A new owned native Rep_Cnf is made from oth's pointer; getCPtr maps a null oth to 0.
   */
  public Rep_Cnf(Rep_Cnf oth) {
    this(PlibWrapperJNI.new_Rep_Cnf__SWIG_1(Rep_Cnf.getCPtr(oth), oth), true);
  }

  public Rep_Cnf(Function function) {
    this(PlibWrapperJNI.new_Rep_Cnf__SWIG_2(Function.getCPtr(function), function), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Rep_Cnf_get_id(swigCPtr, this);
  }

}
