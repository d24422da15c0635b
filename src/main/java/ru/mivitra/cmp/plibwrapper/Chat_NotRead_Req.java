/*
 * Java handle for a native unread-count request that carries only a chat id, set and read as
 * BigInteger through PlibWrapperJNI. Public constructors give the wrapper ownership, and its
 * native object is freed only by delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_NotRead_Req extends Function {
  private transient long swigCPtr;

  protected Chat_NotRead_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_NotRead_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_NotRead_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * synchronized keeps two threads from both seeing an owned pointer and freeing it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_NotRead_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_NotRead_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_NotRead_Req_chat_id_get(swigCPtr, this);
  }

  public Chat_NotRead_Req() {
    this(PlibWrapperJNI.new_Chat_NotRead_Req__SWIG_0(), true);
  }

  public Chat_NotRead_Req(Chat_NotRead_Req other) {
    this(PlibWrapperJNI.new_Chat_NotRead_Req__SWIG_1(Chat_NotRead_Req.getCPtr(other), other), true);
  }

  /**
   * Accepts any Function wrapper, since only its pointer is handed to the native constructor.
   */
  public Chat_NotRead_Req(Function kwargs) {
    this(PlibWrapperJNI.new_Chat_NotRead_Req__SWIG_2(Function.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_NotRead_Req_get_id(swigCPtr, this);
  }

}
