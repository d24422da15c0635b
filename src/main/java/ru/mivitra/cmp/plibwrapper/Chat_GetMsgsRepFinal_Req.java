/*
 * Holds a native request for message reports in a chat. The request is bounded by a start and
 * exclusive stop message index, a count, a read direction and start and stop times, with flags for
 * loading full messages and reports. Every accessor is a thin pass-through to PlibWrapperJNI on
 * the address in swigCPtr, so field values live only in native memory. Public constructors create
 * owned objects, and finalize() does nothing, so delete() must be called to free them.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/**
 * Запрос чата. Получение списка отчетов по сообщениям
 */
public class Chat_GetMsgsRepFinal_Req extends Function {
  /**
   * Native address of the derived class; delete() sets it to 0.
   */
  private transient long swigCPtr;

  protected Chat_GetMsgsRepFinal_Req(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to Function, and the raw one stays here for this class's accessors.
    super(PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsRepFinal_Req obj) {
    // Returns 0 for null, which is what the copy constructor forwards for a null source.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Only an owning wrapper frees the native request. The flag is cleared first, so a second
        // delete() skips this step.
        PlibWrapperJNI.delete_Chat_GetMsgsRepFinal_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This is always reached, so Function can clear its own pointer too.
    super.delete();
  }

  /**
* Идентификатор чата
   */
  public void setChat_id( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_chat_id_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор чата
   */
  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_chat_id_get(swigCPtr, this);
  }

  
/**
* Идентификатор сообщения, начало. 0-максимальный
   */
  public void setMsg_index( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_msg_index_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор сообщения, начало. 0-максимальный
   */
  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_msg_index_get(swigCPtr, this);
  }

  
/**
* Идентификатор сообщения, конец (с этого не включая).
   */
  public void setMsg_index_stop( BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_msg_index_stop_set(swigCPtr, this, value);
  }

  
/**
* Идентификатор сообщения, конец (с этого не включая).
   */
  public BigInteger getMsg_index_stop() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_msg_index_stop_get(swigCPtr, this);
  }

  
/**
* Кол-во сообщений
   */
  public void setCount( long value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_count_set(swigCPtr, this, value);
  }

  
/**
* Кол-во сообщений
   */
  public long getCount() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_count_get(swigCPtr, this);
  }

  
/**
* Направление прочтения от младших к старшим (true), или наоборот (false)
   */
  public void setDir( short value) {
    // Direction is carried as a short and passed through unchanged.
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_dir_set(swigCPtr, this, value);
  }

  
/**
* Направление прочтения от младших к старшим (true), или наоборот (false)
   */
  public short getDir() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_dir_get(swigCPtr, this);
  }

  
/**
* 1-загрузить полное сообщение
   */
  public void setFull_msg( short value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_full_msg_set(swigCPtr, this, value);
  }

  
/**
* 1-загрузить полное сообщение
   */
  public short getFull_msg() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_full_msg_get(swigCPtr, this);
  }

  
/**
* Время начала
   */
  public void setDt_start( String value) {
    // The time is passed as text; Java does not check its format.
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_dt_start_set(swigCPtr, this, value);
  }

  
/**
* Время начала
   */
  public String getDt_start() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_dt_start_get(swigCPtr, this);
  }

  
/**
* Время конца
   */
  public void setDt_stop( String value) {
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_dt_stop_set(swigCPtr, this, value);
  }

  
/**
* Время конца
   */
  public String getDt_stop() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_dt_stop_get(swigCPtr, this);
  }

  
/**
* 1-загрузить отчеты для сообщения
   */
  public void setReports( short value) {
    // Any short is forwarded; no Java check limits it to 0 or 1.
    PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_reports_set(swigCPtr, this, value);
  }

  
/**
* 1-загрузить отчеты для сообщения
   */
  public short getReports() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_reports_get(swigCPtr, this);
  }

  public Chat_GetMsgsRepFinal_Req() {
    // Ownership flag true: this wrapper frees the new native request in delete().
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinal_Req__SWIG_0(), true);
  }

  public Chat_GetMsgsRepFinal_Req(Chat_GetMsgsRepFinal_Req src) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinal_Req__SWIG_1(Chat_GetMsgsRepFinal_Req.getCPtr(src), src), true);
  }

  public Chat_GetMsgsRepFinal_Req(Function src) {
    // Creates a new owned request from a Function; the conversion is done natively.
    this(PlibWrapperJNI.new_Chat_GetMsgsRepFinal_Req__SWIG_2(Function.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepFinal_Req_get_id(swigCPtr, this);
  }

}
