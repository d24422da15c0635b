/*
 * Mirrors a native Rep_Req, a Function subtype with a chat id, a short chat_private, snum and dnum
 * strings, message ids and a status; every field access is a call into PlibWrapperJNI with this
 * wrapper's pointer. Objects built by the public constructors own their native memory and must be
 * released with delete(), since finalize does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Rep_Req extends Function {
  private transient long swigCPtr;

  protected Rep_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Rep_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns the raw native address for passing to other JNI calls, with 0 standing for a null
   * wrapper.
   */
  protected static long getCPtr(Rep_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * After the first call swigCPtr is 0, so the native delete is skipped and only super.delete()
   * runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Rep_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Rep_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Rep_Req_chat_id_get(swigCPtr, this);
  }

  public void setChat_private(short value) {
    PlibWrapperJNI.Rep_Req_chat_private_set(swigCPtr, this, value);
  }

  public short getChat_private() {
    return PlibWrapperJNI.Rep_Req_chat_private_get(swigCPtr, this);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Rep_Req_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Rep_Req_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Rep_Req_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Rep_Req_dnum_get(swigCPtr, this);
  }

  /**
   * sm_id and msg_index take BigInteger, so callers convert from long with BigInteger.valueOf,
   * e.g. BigInteger.valueOf(42).
   */
  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.Rep_Req_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.Rep_Req_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Rep_Req_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Rep_Req_msg_index_get(swigCPtr, this);
  }

  public void setStatus(short value) {
    PlibWrapperJNI.Rep_Req_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.Rep_Req_status_get(swigCPtr, this);
  }

  public Rep_Req() {
    this(PlibWrapperJNI.new_Rep_Req__SWIG_0(), true);
  }

  public Rep_Req(Rep_Req oth) {
    this(PlibWrapperJNI.new_Rep_Req__SWIG_1(Rep_Req.getCPtr(oth), oth), true);
  }

  public Rep_Req(Function function) {
    this(PlibWrapperJNI.new_Rep_Req__SWIG_2(Function.getCPtr(function), function), true);
  }

  /**
   * Each call asks the native object for its id; the result is not cached.
   */
  public int get_id() {
    return PlibWrapperJNI.Rep_Req_get_id(swigCPtr, this);
  }

}
