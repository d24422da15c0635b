/*
 * Builds a native request object from Java by setting its fields one at a time, each setter
 * passing the stored native pointer and the wrapper to PlibWrapperJNI. A caller creates an
 * instance (empty, copied from another request, or from a Function), fills chat id, index bounds,
 * count, the short flags and the two date strings, then passes it on as a Function. Native memory
 * the instance owns is released only by delete(), and repeated calls to delete() free it at most
 * once.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_GetMsgsRepRead_Req extends Function {
  /**
   * Address of the native request; transient so Java serialization never copies it, and zero once
   * delete() has run.
   */
  private transient long swigCPtr;

  protected Chat_GetMsgsRepRead_Req(long cPtr, boolean cMemoryOwn) {
    // Function gets the pointer converted to its own type, while this class keeps the unconverted
    // one for its field accessors.
    super(PlibWrapperJNI.Chat_GetMsgsRepRead_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsRepRead_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetMsgsRepRead_Req(swigCPtr);
      }
      // The pointer is zeroed even for a non-owning wrapper, so later calls pass 0 rather than the
      // old address.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    // Passing this alongside the raw pointer keeps the wrapper reachable while the native call
    // runs.
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_chat_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_msg_index_get(swigCPtr, this);
  }

  public void setMsg_index_stop(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_msg_index_stop_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index_stop() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_msg_index_stop_get(swigCPtr, this);
  }

  public void setCount(long value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_count_get(swigCPtr, this);
  }

  public void setDir(short value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_dir_set(swigCPtr, this, value);
  }

  public short getDir() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_dir_get(swigCPtr, this);
  }

  public void setFull_msg(short value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_full_msg_set(swigCPtr, this, value);
  }

  public short getFull_msg() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_full_msg_get(swigCPtr, this);
  }

  public void setDt_start(String value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_dt_start_set(swigCPtr, this, value);
  }

  public String getDt_start() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_dt_start_get(swigCPtr, this);
  }

  public void setDt_stop(String value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_dt_stop_set(swigCPtr, this, value);
  }

  public String getDt_stop() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_dt_stop_get(swigCPtr, this);
  }

  public void setReports(short value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Req_reports_set(swigCPtr, this, value);
  }

  public short getReports() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_reports_get(swigCPtr, this);
  }

  public Chat_GetMsgsRepRead_Req() {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepRead_Req__SWIG_0(), true);
  }

  public Chat_GetMsgsRepRead_Req(Chat_GetMsgsRepRead_Req arg0) {
    // Copies arg0's native object into a new one this wrapper owns; a null arg0 reaches native
    // code as pointer 0 through getCPtr.
    this(PlibWrapperJNI.new_Chat_GetMsgsRepRead_Req__SWIG_1(getCPtr(arg0), arg0), true);
  }

  public Chat_GetMsgsRepRead_Req(Function rhs) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepRead_Req__SWIG_2(Function.getCPtr(rhs), rhs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Req_get_id(swigCPtr, this);
  }

}
