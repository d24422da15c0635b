/*
 * Wraps a native object derived from Function that carries a chat id, sender and receiver numbers,
 * text, channel, file type and hash, repeat and mention flags, and optional quote and forward
 * parts. All accessors are thin JNI forwards on this class's pointer, so a getter returns whatever
 * the native object holds at that moment. The Function superclass holds the upcast pointer.
 * delete() frees this level first and then calls super.delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Msg_Req extends Function {
  private transient long swigCPtr;

  protected Msg_Req(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the pointer upcast to its base type, while swigCPtr keeps the
    // original pointer for Msg_Req calls.
    super(PlibWrapperJNI.Msg_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Msg_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization frees nothing, so an owned Msg_Req keeps its native memory until delete() is
   * called.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is cleared before the free, so super.delete() sees it as false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Msg_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * идентификатор чата
   */
  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Msg_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Msg_Req_chat_id_get(swigCPtr, this);
  }

  /**
   * TRUE - private chat, иначе FALSE
   */
  public void setChat_private(short value) {
    PlibWrapperJNI.Msg_Req_chat_private_set(swigCPtr, this, value);
  }

  public short getChat_private() {
    return PlibWrapperJNI.Msg_Req_chat_private_get(swigCPtr, this);
  }

  /**
   * номер отправителя
   */
  public void setSnum(String value) {
    PlibWrapperJNI.Msg_Req_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Msg_Req_snum_get(swigCPtr, this);
  }

  /**
   * номер получателя
   */
  public void setDnum(String value) {
    PlibWrapperJNI.Msg_Req_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Msg_Req_dnum_get(swigCPtr, this);
  }

  public void setText(String value) {
    PlibWrapperJNI.Msg_Req_text_set(swigCPtr, this, value);
  }

  public String getText() {
    return PlibWrapperJNI.Msg_Req_text_get(swigCPtr, this);
  }

  public void setChannel(short value) {
    PlibWrapperJNI.Msg_Req_channel_set(swigCPtr, this, value);
  }

  public short getChannel() {
    return PlibWrapperJNI.Msg_Req_channel_get(swigCPtr, this);
  }

  public void setFile_type(short value) {
    PlibWrapperJNI.Msg_Req_file_type_set(swigCPtr, this, value);
  }

  public short getFile_type() {
    return PlibWrapperJNI.Msg_Req_file_type_get(swigCPtr, this);
  }

  /**
   * хеш файла
   */
  public void setFile_hash(long value) {
    PlibWrapperJNI.Msg_Req_file_hash_set(swigCPtr, this, value);
  }

  public long getFile_hash() {
    return PlibWrapperJNI.Msg_Req_file_hash_get(swigCPtr, this);
  }

  public void setRepeat(boolean value) {
    PlibWrapperJNI.Msg_Req_repeat_set(swigCPtr, this, value);
  }

  public boolean getRepeat() {
    return PlibWrapperJNI.Msg_Req_repeat_get(swigCPtr, this);
  }

  public void setMention(short value) {
    PlibWrapperJNI.Msg_Req_mention_set(swigCPtr, this, value);
  }

  public short getMention() {
    return PlibWrapperJNI.Msg_Req_mention_get(swigCPtr, this);
  }

  public void setQuote(MsgQuote value) {
    // A null value is passed as a zero pointer alongside the wrapper itself.
    PlibWrapperJNI.Msg_Req_quote_set(swigCPtr, this, MsgQuote.getCPtr(value), value);
  }

  /**
   * A zero pointer becomes null; otherwise the MsgQuote wrapper is made with ownership false, as a
   * view onto data held inside this message.
   */
  public MsgQuote getQuote() {
    long cPtr = PlibWrapperJNI.Msg_Req_quote_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgQuote(cPtr, false);
  }

  public void setForward(MsgForward value) {
    PlibWrapperJNI.Msg_Req_forward_set(swigCPtr, this, MsgForward.getCPtr(value), value);
  }

  /**
   * Works the same way as getQuote: it returns null for a zero pointer and otherwise a non-owning
   * MsgForward view.
   */
  public MsgForward getForward() {
    long cPtr = PlibWrapperJNI.Msg_Req_forward_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgForward(cPtr, false);
  }

  public Msg_Req() {
    this(PlibWrapperJNI.new_Msg_Req__SWIG_0(), true);
  }

  public Msg_Req(Msg_Req obj) {
    this(PlibWrapperJNI.new_Msg_Req__SWIG_1(getCPtr(obj), obj), true);
  }

  /**
   * Builds a new owned Msg_Req from a Function; getCPtr turns a null val into a zero pointer.
   */
  public Msg_Req(Function val) {
    this(PlibWrapperJNI.new_Msg_Req__SWIG_2(Function.getCPtr(val), val), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Msg_Req_get_id(swigCPtr, this);
  }

}
