/*
 * Represents a native request that Java code fills through setters before passing it on as a
 * Function. Every field accessor forwards the stored native pointer and the wrapper itself to
 * PlibWrapperJNI, so the values live in native memory rather than in Java fields. Construction
 * creates native memory the wrapper owns, and only delete() frees it.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_GetMsgs_Req extends Function {
  private transient long swigCPtr;

  protected Chat_GetMsgs_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgs_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgs_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
  }

  public synchronized void delete() {
    // A zero pointer means delete() already ran, so the native free is skipped.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetMsgs_Req(swigCPtr);
      }
      // Clearing the pointer in every case keeps a second delete() from reaching the native free.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgs_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_chat_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgs_Req_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_msg_index_get(swigCPtr, this);
  }

  public void setMsg_index_stop(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgs_Req_msg_index_stop_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index_stop() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_msg_index_stop_get(swigCPtr, this);
  }

  public void setCount(long value) {
    PlibWrapperJNI.Chat_GetMsgs_Req_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_count_get(swigCPtr, this);
  }

  public void setDir(short value) {
    PlibWrapperJNI.Chat_GetMsgs_Req_dir_set(swigCPtr, this, value);
  }

  public short getDir() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_dir_get(swigCPtr, this);
  }

  public void setReports(short value) {
    PlibWrapperJNI.Chat_GetMsgs_Req_reports_set(swigCPtr, this, value);
  }

  public short getReports() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_reports_get(swigCPtr, this);
  }

  public void setGet_link_msg(short value) {
    PlibWrapperJNI.Chat_GetMsgs_Req_get_link_msg_set(swigCPtr, this, value);
  }

  public short getGet_link_msg() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_get_link_msg_get(swigCPtr, this);
  }

  /**
   * check_limit travels as a boolean, unlike dir, reports and get_link_msg, which travel as short.
   */
  public void setCheck_limit(boolean value) {
    PlibWrapperJNI.Chat_GetMsgs_Req_check_limit_set(swigCPtr, this, value);
  }

  public boolean getCheck_limit() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_check_limit_get(swigCPtr, this);
  }

  public Chat_GetMsgs_Req() {
    this(PlibWrapperJNI.new_Chat_GetMsgs_Req__SWIG_0(), true);
  }

  public Chat_GetMsgs_Req(Chat_GetMsgs_Req arg0) {
    // Copy construction duplicates arg0's native object into a new owned one; a null arg0 reaches
    // native code as pointer 0 through getCPtr.
    this(PlibWrapperJNI.new_Chat_GetMsgs_Req__SWIG_1(getCPtr(arg0), arg0), true);
  }

  public Chat_GetMsgs_Req(Function rhs) {
    this(PlibWrapperJNI.new_Chat_GetMsgs_Req__SWIG_2(Function.getCPtr(rhs), rhs), true);
  }

  /**
   * Returns the int the native side reports for this object; the value is not cached in Java.
   */
  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgs_Req_get_id(swigCPtr, this);
  }

}
