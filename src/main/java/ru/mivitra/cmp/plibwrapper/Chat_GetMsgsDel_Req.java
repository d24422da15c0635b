/*
 * Holds the parameters of a chat message query in a native object: chat id, a start and exclusive
 * stop message index, a count, a read direction, and start and stop times. Each getter and setter
 * forwards straight to a PlibWrapperJNI call on the address in swigCPtr, so no field value is
 * cached in Java. Objects made by the public constructors own their native memory. That memory is
 * freed only when delete() is called, because finalize() is empty.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Запрос чата. Получение сообщений из БД чата
 */
public class Chat_GetMsgsDel_Req extends Function {
  /**
   * Native address of this request; 0 means there is no object, as after delete().
   */
  private transient long swigCPtr;

  protected Chat_GetMsgsDel_Req(long cPtr, boolean cMemoryOwn) {
    // Function receives the address converted to its base type, while this class keeps the
    // original address for its own accessors.
    super(PlibWrapperJNI.Chat_GetMsgsDel_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsDel_Req obj) {
    // Null maps to 0, so the copy constructor forwards a null source as address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared before the native delete, so a repeated delete() finds the flag
        // false and does not free the object twice.
        PlibWrapperJNI.delete_Chat_GetMsgsDel_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs even when this pointer was already 0, so Function can release its own part.
    super.delete();
  }

  /**
* Идентификатор чата
   */
  public void setChat_id( BigInteger value) {
    // Passing this alongside the address keeps the wrapper reachable while the native call runs.
    PlibWrapperJNI.Chat_GetMsgsDel_Req_chat_id_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор чата
   */
  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsDel_Req_chat_id_get(swigCPtr, this);
  }

  
/**
* Идентификатор сообщения, начало. 0-максимальный
   */
  public void setMsg_index( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsDel_Req_msg_index_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор сообщения, начало. 0-максимальный
   */
  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Chat_GetMsgsDel_Req_msg_index_get(swigCPtr, this);
  }

  
/**
* Идентификатор сообщения, конец (с этого не включая).
   */
  public void setMsg_index_stop( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsDel_Req_msg_index_stop_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор сообщения, конец (с этого не включая).
   */
  public BigInteger getMsg_index_stop() {
    return PlibWrapperJNI.Chat_GetMsgsDel_Req_msg_index_stop_get(swigCPtr, this);
  }

  
/**
* Кол-во сообщений
   */
  public void setCount( long value) {
    PlibWrapperJNI.Chat_GetMsgsDel_Req_count_set(swigCPtr, this, value);
  }

  
/**
* Кол-во сообщений
   */
  public long getCount() {
    return PlibWrapperJNI.Chat_GetMsgsDel_Req_count_get(swigCPtr, this);
  }

  
/**
* Направление прочтения от младших к старшим (true), или наоборот (false)
   */
  public void setDir( short value) {
    PlibWrapperJNI.Chat_GetMsgsDel_Req_dir_set(swigCPtr, this, value);
  }

  
/**
* Направление прочтения от младших к старшим (true), или наоборот (false)
   */
  public short getDir() {
    return PlibWrapperJNI.Chat_GetMsgsDel_Req_dir_get(swigCPtr, this);
  }

  
/**
* Время начала
   */
  public void setDt_start( String value) {
    PlibWrapperJNI.Chat_GetMsgsDel_Req_dt_start_set(swigCPtr, this, value);
  }

  
/**
* Время начала
   */
  public String getDt_start() {
    return PlibWrapperJNI.Chat_GetMsgsDel_Req_dt_start_get(swigCPtr, this);
  }

  
/**
* Время конца
   */
  public void setDt_stop( String value) {
    PlibWrapperJNI.Chat_GetMsgsDel_Req_dt_stop_set(swigCPtr, this, value);
  }

  
/**
* Время конца
   */
  public String getDt_stop() {
    return PlibWrapperJNI.Chat_GetMsgsDel_Req_dt_stop_get(swigCPtr, this);
  }

  public Chat_GetMsgsDel_Req() {
    // The wrapper owns the new native object (true), so the caller must call delete() on it.
    this(PlibWrapperJNI.new_Chat_GetMsgsDel_Req__SWIG_0(), true);
  }

  public Chat_GetMsgsDel_Req(Chat_GetMsgsDel_Req src) {
    this(PlibWrapperJNI.new_Chat_GetMsgsDel_Req__SWIG_1(Chat_GetMsgsDel_Req.getCPtr(src), src), true);
  }

  public Chat_GetMsgsDel_Req(Function src) {
    this(PlibWrapperJNI.new_Chat_GetMsgsDel_Req__SWIG_2(Function.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsDel_Req_get_id(swigCPtr, this);
  }

}
