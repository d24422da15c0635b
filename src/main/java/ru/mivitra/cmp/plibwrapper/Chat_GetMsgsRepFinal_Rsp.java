/*
 * Wraps a native response exposing a chat id and a MsgVector of messages over PL_Rsp. The native
 * memory it owns is released only through delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Ответ чата
 */
public class Chat_GetMsgsRepFinal_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetMsgsRepFinal_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgsRepFinal_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsRepFinal_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Reached only when this wrapper owns the response. The flag is reset first, so a repeated
        // delete() skips the free.
        PlibWrapperJNI.delete_Chat_GetMsgsRepFinal_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
* Идентификатор чата
   */
  public void setChat_id( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Rsp_chat_id_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор чата
   */
  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Rsp_chat_id_get(swigCPtr, this);
  }

  
/**
* Список сообщений
   */
  public void setMsgs( MsgVector value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Rsp_msgs_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  
/**
* Список сообщений
   */
  public MsgVector getMsgs() {
    long cPtr = PlibWrapperJNI.Chat_GetMsgsRepFinal_Rsp_msgs_get(swigCPtr, this);
    // Returns null for address 0. Otherwise it returns a non-owning MsgVector view, so deleting
    // that wrapper leaves the native vector in place.
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  public Chat_GetMsgsRepFinal_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinal_Rsp__SWIG_0(), true);
  }

  public Chat_GetMsgsRepFinal_Rsp(Chat_GetMsgsRepFinal_Rsp src) {
    // Copies src into a new native response owned by this wrapper.
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinal_Rsp__SWIG_1(Chat_GetMsgsRepFinal_Rsp.getCPtr(src), src), true);
  }

  public Chat_GetMsgsRepFinal_Rsp(Object src) {
    // Object names a type in this package, not java.lang.Object, because getCPtr is called on it.
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinal_Rsp__SWIG_2(Object.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Rsp_get_id(swigCPtr, this);
  }

}
