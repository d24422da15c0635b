/*
 * Wraps a native object derived from this package's Object class, not java.lang.Object. It carries
 * chat and message identifiers, sender and receiver numbers, text, a submit time string, channel
 * and file fields, and a list of button strings. Each accessor forwards to PlibWrapperJNI on this
 * class's own pointer, while the superclass holds the upcast pointer. delete() frees the native
 * object when owned, zeroes the pointer and then calls super.delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Msg_Ind extends Object {
  private transient long swigCPtr;

  protected Msg_Ind(long cPtr, boolean cMemoryOwn) {
    // Msg_Ind_SWIGUpcast converts the pointer to the base type the superclass expects, and
    // swigCPtr keeps the original one for the Msg_Ind accessors.
    super(PlibWrapperJNI.Msg_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Msg_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization frees nothing, so native memory comes back only through an explicit delete().
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free, so super.delete() finds the shared flag
        // already false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Msg_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_private(short value) {
    PlibWrapperJNI.Msg_Ind_chat_private_set(swigCPtr, this, value);
  }

  public short getChat_private() {
    return PlibWrapperJNI.Msg_Ind_chat_private_get(swigCPtr, this);
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Msg_Ind_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Msg_Ind_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.Msg_Ind_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.Msg_Ind_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Msg_Ind_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Msg_Ind_msg_index_get(swigCPtr, this);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Msg_Ind_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Msg_Ind_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Msg_Ind_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Msg_Ind_dnum_get(swigCPtr, this);
  }

  public void setText(String value) {
    PlibWrapperJNI.Msg_Ind_text_set(swigCPtr, this, value);
  }

  public String getText() {
    return PlibWrapperJNI.Msg_Ind_text_get(swigCPtr, this);
  }

  public void setSubmit_date_time(String value) {
    PlibWrapperJNI.Msg_Ind_submit_date_time_set(swigCPtr, this, value);
  }

  public String getSubmit_date_time() {
    return PlibWrapperJNI.Msg_Ind_submit_date_time_get(swigCPtr, this);
  }

  public void setChannel(short value) {
    PlibWrapperJNI.Msg_Ind_channel_set(swigCPtr, this, value);
  }

  public short getChannel() {
    return PlibWrapperJNI.Msg_Ind_channel_get(swigCPtr, this);
  }

  public void setFile_type(short value) {
    PlibWrapperJNI.Msg_Ind_file_type_set(swigCPtr, this, value);
  }

  public short getFile_type() {
    return PlibWrapperJNI.Msg_Ind_file_type_get(swigCPtr, this);
  }

  public void setFile_hash(long value) {
    PlibWrapperJNI.Msg_Ind_file_hash_set(swigCPtr, this, value);
  }

  public long getFile_hash() {
    return PlibWrapperJNI.Msg_Ind_file_hash_get(swigCPtr, this);
  }

  public void setButtons(StringVector value) {
    // A null value is passed to native code as a zero pointer, together with the wrapper itself.
    PlibWrapperJNI.Msg_Ind_buttons_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  /**
   * A zero native pointer becomes null; otherwise the StringVector wrapper is created with
   * ownership false, as a view onto storage this message holds.
   */
  public StringVector getButtons() {
    long cPtr = PlibWrapperJNI.Msg_Ind_buttons_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public Msg_Ind() {
    this(PlibWrapperJNI.new_Msg_Ind__SWIG_0(), true);
  }

  public Msg_Ind(Msg_Ind obj) {
    this(PlibWrapperJNI.new_Msg_Ind__SWIG_1(getCPtr(obj), obj), true);
  }

  /**
   * Builds a new owned Msg_Ind from a pointer to this package's Object; a null val reaches the
   * native constructor as a zero pointer.
   */
  public Msg_Ind(Object val) {
    this(PlibWrapperJNI.new_Msg_Ind__SWIG_2(Object.getCPtr(val), val), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Msg_Ind_get_id(swigCPtr, this);
  }

}
