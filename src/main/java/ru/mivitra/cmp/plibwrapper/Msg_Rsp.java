/*
 * Wraps a native object derived from PL_Rsp that holds a chat id, a message id and an index as
 * BigInteger, sender and receiver numbers, a submit time string and a channel. Every accessor
 * forwards to PlibWrapperJNI on this class's pointer, and the superclass gets the upcast pointer.
 * delete() frees this level when owned and then calls super.delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Msg_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Msg_Rsp(long cPtr, boolean cMemoryOwn) {
    // The upcast gives PL_Rsp a pointer of its own base type, and swigCPtr keeps the original
    // pointer for Msg_Rsp calls.
    super(PlibWrapperJNI.Msg_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Msg_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization frees nothing, so memory comes back only through delete().
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is inherited and cleared here, so super.delete() finds it false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Msg_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * идентификатор чата
   */
  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Msg_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Msg_Rsp_chat_id_get(swigCPtr, this);
  }

  /**
   * идентификатор сообщения
   */
  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.Msg_Rsp_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.Msg_Rsp_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Msg_Rsp_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Msg_Rsp_msg_index_get(swigCPtr, this);
  }

  /**
   * номер отправителя
   */
  public void setSnum(String value) {
    PlibWrapperJNI.Msg_Rsp_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Msg_Rsp_snum_get(swigCPtr, this);
  }

  /**
   * номер получателя
   */
  public void setDnum(String value) {
    PlibWrapperJNI.Msg_Rsp_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Msg_Rsp_dnum_get(swigCPtr, this);
  }

  /**
   * дата и время отправки сообщения
   */
  public void setSubmit_date_time(String value) {
    PlibWrapperJNI.Msg_Rsp_submit_date_time_set(swigCPtr, this, value);
  }

  public String getSubmit_date_time() {
    return PlibWrapperJNI.Msg_Rsp_submit_date_time_get(swigCPtr, this);
  }

  public void setChannel(short value) {
    PlibWrapperJNI.Msg_Rsp_channel_set(swigCPtr, this, value);
  }

  public short getChannel() {
    return PlibWrapperJNI.Msg_Rsp_channel_get(swigCPtr, this);
  }

  public Msg_Rsp() {
    this(PlibWrapperJNI.new_Msg_Rsp__SWIG_0(), true);
  }

  public Msg_Rsp(Msg_Rsp obj) {
    this(PlibWrapperJNI.new_Msg_Rsp__SWIG_1(getCPtr(obj), obj), true);
  }

  /**
   * Object here is this package's class, not java.lang.Object; a null val reaches native code as a
   * zero pointer.
   */
  public Msg_Rsp(Object val) {
    this(PlibWrapperJNI.new_Msg_Rsp__SWIG_2(Object.getCPtr(val), val), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Msg_Rsp_get_id(swigCPtr, this);
  }

}
