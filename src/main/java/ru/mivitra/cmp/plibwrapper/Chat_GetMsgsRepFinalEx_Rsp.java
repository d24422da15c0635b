/*
 * Wraps a native response carrying a chat id and a MsgVector of messages, extending PL_Rsp. The
 * wrapper frees native memory it owns only when delete() is called.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Ответ чата
 */
public class Chat_GetMsgsRepFinalEx_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetMsgsRepFinalEx_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    // This class keeps the derived address, while PL_Rsp keeps the upcast one passed above.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsRepFinalEx_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetMsgsRepFinalEx_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    // PL_Rsp releases its own part after this class has zeroed its pointer.
    super.delete();
  }

  /**
* Идентификатор чата
   */
  public void setChat_id( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Rsp_chat_id_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор чата
   */
  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Rsp_chat_id_get(swigCPtr, this);
  }

  
/**
* Список сообщений
   */
  public void setMsgs( MsgVector value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Rsp_msgs_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  
/**
* Список сообщений
   */
  public MsgVector getMsgs() {
    long cPtr = PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Rsp_msgs_get(swigCPtr, this);
    // A returned address of 0 means there is no vector and gives null. A nonzero address is
    // wrapped without ownership, so the vector's memory is not freed through the returned wrapper.
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  public Chat_GetMsgsRepFinalEx_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinalEx_Rsp__SWIG_0(), true);
  }

  public Chat_GetMsgsRepFinalEx_Rsp(Chat_GetMsgsRepFinalEx_Rsp src) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinalEx_Rsp__SWIG_1(Chat_GetMsgsRepFinalEx_Rsp.getCPtr(src), src), true);
  }

  public Chat_GetMsgsRepFinalEx_Rsp(Object src) {
    // Resolves to this package's Object type, since getCPtr is not a java.lang.Object method.
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinalEx_Rsp__SWIG_2(Object.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Rsp_get_id(swigCPtr, this);
  }

}
