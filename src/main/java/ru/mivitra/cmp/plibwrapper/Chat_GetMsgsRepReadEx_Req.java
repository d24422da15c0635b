/*
 * Holds a native request for message reports in one chat, positioned by hindex and limited by a
 * count, with short flags for full messages and reports. It has the same fields and lifecycle as
 * the RepFinalEx request, but every call goes to its own PlibWrapperJNI entry points. Public
 * constructors produce owning wrappers that must be freed with delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Дополнительный запрос чата. Получение списка отчетов по сообщениям с учетом уникального идентификатора в рамке эфира (HIndex)
 */
public class Chat_GetMsgsRepReadEx_Req extends Function {
  /**
   * Native address of this request; 0 after delete().
   */
  private transient long swigCPtr;

  protected Chat_GetMsgsRepReadEx_Req(long cPtr, boolean cMemoryOwn) {
    // Function keeps the upcast address, while this class keeps the derived one.
    super(PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsRepReadEx_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is dropped before the free, so repeated or concurrent calls to this
        // synchronized method free the object at most once.
        PlibWrapperJNI.delete_Chat_GetMsgsRepReadEx_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
* Идентификатор чата
   */
  public void setChat_id( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_chat_id_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор чата
   */
  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_chat_id_get(swigCPtr, this);
  }

  
/**
* Идентификатор сообщения, начало. 0-максимальный
   */
  public void setHindex( BigInteger value) {
    // Passed to native code as is; Java performs no range check.
    PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_hindex_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор сообщения, начало. 0-максимальный
   */
  public BigInteger getHindex() {
    return PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_hindex_get(swigCPtr, this);
  }

  
/**
* Кол-во сообщений
   */
  public void setCount( long value) {
    PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_count_set(swigCPtr, this, value);
  }

  
/**
* Кол-во сообщений
   */
  public long getCount() {
    return PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_count_get(swigCPtr, this);
  }

  
/**
* 1-загрузить полное сообщение
   */
  public void setFull_msg( short value) {
    // Accepts any short; nothing here restricts it to 0 or 1.
    PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_full_msg_set(swigCPtr, this, value);
  }

  
/**
* 1-загрузить полное сообщение
   */
  public short getFull_msg() {
    return PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_full_msg_get(swigCPtr, this);
  }

  
/**
* 1-загрузить отчеты для сообщения
   */
  public void setReports( short value) {
    PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_reports_set(swigCPtr, this, value);
  }

  
/**
* 1-загрузить отчеты для сообщения
   */
  public short getReports() {
    return PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_reports_get(swigCPtr, this);
  }

  public Chat_GetMsgsRepReadEx_Req() {
    // The true flag gives this wrapper ownership of the new native request.
    this(PlibWrapperJNI.new_Chat_GetMsgsRepReadEx_Req__SWIG_0(), true);
  }

  public Chat_GetMsgsRepReadEx_Req(Chat_GetMsgsRepReadEx_Req src) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepReadEx_Req__SWIG_1(Chat_GetMsgsRepReadEx_Req.getCPtr(src), src), true);
  }

  public Chat_GetMsgsRepReadEx_Req(Function src) {
    // Builds a new owned request from a Function; the conversion is done natively.
    this(PlibWrapperJNI.new_Chat_GetMsgsRepReadEx_Req__SWIG_2(Function.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepReadEx_Req_get_id(swigCPtr, this);
  }

}
