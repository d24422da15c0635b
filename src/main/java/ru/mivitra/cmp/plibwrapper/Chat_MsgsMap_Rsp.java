/*
 * Java handle for a native response carrying a chat id, a last flag, a vector of message states
 * and several BigInteger counters and indexes. Each accessor forwards to PlibWrapperJNI with the
 * stored pointer, and an owned native object is freed only through delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_MsgsMap_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_MsgsMap_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_MsgsMap_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper gives 0 instead of throwing, so constructors such as the copy constructor can
   * pass a null argument on.
   */
  protected static long getCPtr(Chat_MsgsMap_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native free, so a second delete() cannot free the same
      // object twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_MsgsMap_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_MsgsMap_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setLast(boolean value) {
    PlibWrapperJNI.Chat_MsgsMap_Rsp_last_set(swigCPtr, this, value);
  }

  public boolean getLast() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_last_get(swigCPtr, this);
  }

  public void setMap(MsgStateVector value) {
    // Only the vector's pointer is handed over, together with the vector itself; the vector's own
    // ownership flag is left unchanged on the Java side.
    PlibWrapperJNI.Chat_MsgsMap_Rsp_map_set(swigCPtr, this, MsgStateVector.getCPtr(value), value);
  }

  /**
   * A zero pointer gives null; otherwise the vector is wrapped with ownership false, so calling
   * delete() on it never frees the native memory.
   */
  public MsgStateVector getMap() {
    long cPtr = PlibWrapperJNI.Chat_MsgsMap_Rsp_map_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgStateVector(cPtr, false);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Chat_MsgsMap_Rsp_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_msg_index_get(swigCPtr, this);
  }

  public void setMsgs_cnt_all(BigInteger value) {
    PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_cnt_all_set(swigCPtr, this, value);
  }

  public BigInteger getMsgs_cnt_all() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_cnt_all_get(swigCPtr, this);
  }

  public void setMsgs_count(BigInteger value) {
    PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_count_set(swigCPtr, this, value);
  }

  public BigInteger getMsgs_count() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_count_get(swigCPtr, this);
  }

  public void setMsgs_del(BigInteger value) {
    PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_del_set(swigCPtr, this, value);
  }

  public BigInteger getMsgs_del() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_del_get(swigCPtr, this);
  }

  public void setMsgs_rep_final(BigInteger value) {
    PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_rep_final_set(swigCPtr, this, value);
  }

  public BigInteger getMsgs_rep_final() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_rep_final_get(swigCPtr, this);
  }

  public void setMsgs_rep_read(BigInteger value) {
    PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_rep_read_set(swigCPtr, this, value);
  }

  public BigInteger getMsgs_rep_read() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_msgs_rep_read_get(swigCPtr, this);
  }

  public Chat_MsgsMap_Rsp() {
    this(PlibWrapperJNI.new_Chat_MsgsMap_Rsp__SWIG_0(), true);
  }

  /**
   * The copy is a new native object owned by this wrapper, whatever the ownership of other.
   */
  public Chat_MsgsMap_Rsp(Chat_MsgsMap_Rsp other) {
    this(PlibWrapperJNI.new_Chat_MsgsMap_Rsp__SWIG_1(Chat_MsgsMap_Rsp.getCPtr(other), other), true);
  }

  /**
   * Object here is the package's own wrapper class, not java.lang.Object, because its static
   * getCPtr is called.
   */
  public Chat_MsgsMap_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_Chat_MsgsMap_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_MsgsMap_Rsp_get_id(swigCPtr, this);
  }

}
