/*
 * Holds a native request for message reports in one chat, selected by an hindex position and a
 * count, with flags asking for full messages and for reports. Setters write straight into the
 * native object and getters read back from it through PlibWrapperJNI. A public constructor always
 * gives the wrapper ownership, and only delete() frees that memory.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Дополнительный запрос чата. Получение списка отчетов по сообщениям с учетом уникального идентификатора в рамке эфира (HIndex)
 */
public class Chat_GetMsgsRepFinalEx_Req extends Function {
  private transient long swigCPtr;

  protected Chat_GetMsgsRepFinalEx_Req(long cPtr, boolean cMemoryOwn) {
    // Function is given the address upcast to its own type, while this class keeps the derived one
    // for its accessors.
    super(PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsRepFinalEx_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Clearing swigCMemOwn before the free makes a repeated or concurrent delete() a no-op
        // here, since the method is synchronized on this wrapper.
        PlibWrapperJNI.delete_Chat_GetMsgsRepFinalEx_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
* Идентификатор чата
   */
  public void setChat_id( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_chat_id_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор чата
   */
  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_chat_id_get(swigCPtr, this);
  }

  
/**
* Идентификатор сообщения, начало. 0-максимальный
   */
  public void setHindex( BigInteger value) {
    // The BigInteger value is handed to native code unchanged; Java makes no range check.
    PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_hindex_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор сообщения, начало. 0-максимальный
   */
  public BigInteger getHindex() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_hindex_get(swigCPtr, this);
  }

  
/**
* Кол-во сообщений
   */
  public void setCount( long value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_count_set(swigCPtr, this, value);
  }

  
/**
* Кол-во сообщений
   */
  public long getCount() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_count_get(swigCPtr, this);
  }

  
/**
* 1-загрузить полное сообщение
   */
  public void setFull_msg( short value) {
    // Any short is accepted; nothing on the Java side limits it to 0 or 1.
    PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_full_msg_set(swigCPtr, this, value);
  }

  
/**
* 1-загрузить полное сообщение
   */
  public short getFull_msg() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_full_msg_get(swigCPtr, this);
  }

  
/**
* 1-загрузить отчеты для сообщения
   */
  public void setReports( short value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_reports_set(swigCPtr, this, value);
  }

  
/**
* 1-загрузить отчеты для сообщения
   */
  public short getReports() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_reports_get(swigCPtr, this);
  }

  public Chat_GetMsgsRepFinalEx_Req() {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinalEx_Req__SWIG_0(), true);
  }

  public Chat_GetMsgsRepFinalEx_Req(Chat_GetMsgsRepFinalEx_Req src) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinalEx_Req__SWIG_1(Chat_GetMsgsRepFinalEx_Req.getCPtr(src), src), true);
  }

  public Chat_GetMsgsRepFinalEx_Req(Function src) {
    // Builds a new owned request from a Function; the conversion happens natively.
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinalEx_Req__SWIG_2(Function.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinalEx_Req_get_id(swigCPtr, this);
  }

}
