/*
 * Java view of a native chat record with no base class, so it keeps its own swigCMemOwn flag.
 * Every getter and setter forwards swigCPtr and this to PlibWrapperJNI. Index and counter fields
 * cross as BigInteger, the not_viewed count as long, and flags and small codes as short or
 * boolean. The nums and msgs lists come back as non-owning NumberVector and MsgVector wrappers.
 * Native memory is released only by an explicit delete(), since finalize() does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat {
  /**
   * Native address of the chat; 0 means no object, either after delete() or when built from a null
   * pointer.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native chat; wrappers handed out by ChatVector.get
   * are built with false.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Takes an existing native pointer as given; cMemoryOwn decides whether delete() will free it.
   */
  protected Chat(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so callers can pass a missing chat straight to native code.
   */
  protected static long getCPtr(Chat obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Empty, so garbage collection never frees native memory; call delete() on owned chats.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Synchronized so two threads cannot both see ownership and free twice. Ownership is dropped
   * before the native delete, so a second call only finds swigCPtr 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passing this together with swigCPtr keeps the wrapper reachable for the length of the native
   * call.
   */
  public void setHindex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_hindex_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getHindex() {
    return PlibWrapperJNI.Chat_hindex_get(swigCPtr, this);
  }

  public void setDel(boolean value) {
    PlibWrapperJNI.Chat_del_set(swigCPtr, this, value);
  }

  public boolean getDel() {
    return PlibWrapperJNI.Chat_del_get(swigCPtr, this);
  }

  public void setState(short value) {
    PlibWrapperJNI.Chat_state_set(swigCPtr, this, value);
  }

  public short getState() {
    return PlibWrapperJNI.Chat_state_get(swigCPtr, this);
  }

  public void setOwner(String value) {
    PlibWrapperJNI.Chat_owner_set(swigCPtr, this, value);
  }

  public String getOwner() {
    return PlibWrapperJNI.Chat_owner_get(swigCPtr, this);
  }

  public void setName(String value) {
    PlibWrapperJNI.Chat_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return PlibWrapperJNI.Chat_name_get(swigCPtr, this);
  }

  public void setAvatar(String value) {
    PlibWrapperJNI.Chat_avatar_set(swigCPtr, this, value);
  }

  public String getAvatar() {
    return PlibWrapperJNI.Chat_avatar_get(swigCPtr, this);
  }

  public void setDescription(String value) {
    PlibWrapperJNI.Chat_description_set(swigCPtr, this, value);
  }

  public String getDescription() {
    return PlibWrapperJNI.Chat_description_get(swigCPtr, this);
  }

  public void setCreate_dt(String value) {
    PlibWrapperJNI.Chat_create_dt_set(swigCPtr, this, value);
  }

  public String getCreate_dt() {
    return PlibWrapperJNI.Chat_create_dt_get(swigCPtr, this);
  }

  public void setChat_private(short value) {
    PlibWrapperJNI.Chat_chat_private_set(swigCPtr, this, value);
  }

  public short getChat_private() {
    return PlibWrapperJNI.Chat_chat_private_get(swigCPtr, this);
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_chat_id_get(swigCPtr, this);
  }

  public void setChat_orig_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_chat_orig_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_orig_id() {
    return PlibWrapperJNI.Chat_chat_orig_id_get(swigCPtr, this);
  }

  public void setMsg_index_last(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_msg_index_last_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getMsg_index_last() {
    return PlibWrapperJNI.Chat_msg_index_last_get(swigCPtr, this);
  }

  public void setStart_msg_index(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_start_msg_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getStart_msg_index() {
    return PlibWrapperJNI.Chat_start_msg_index_get(swigCPtr, this);
  }

  public void setDel_index(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_del_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getDel_index() {
    return PlibWrapperJNI.Chat_del_index_get(swigCPtr, this);
  }

  public void setRep_final_index(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_rep_final_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getRep_final_index() {
    return PlibWrapperJNI.Chat_rep_final_index_get(swigCPtr, this);
  }

  public void setRep_read_index(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_rep_read_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getRep_read_index() {
    return PlibWrapperJNI.Chat_rep_read_index_get(swigCPtr, this);
  }

  public void setMsg_replace_index(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_msg_replace_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getMsg_replace_index() {
    return PlibWrapperJNI.Chat_msg_replace_index_get(swigCPtr, this);
  }

  public void setMsgs_count(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_msgs_count_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getMsgs_count() {
    return PlibWrapperJNI.Chat_msgs_count_get(swigCPtr, this);
  }

  public void setMsgs_del(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_msgs_del_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getMsgs_del() {
    return PlibWrapperJNI.Chat_msgs_del_get(swigCPtr, this);
  }

  public void setMsgs_rep_final(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_msgs_rep_final_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getMsgs_rep_final() {
    return PlibWrapperJNI.Chat_msgs_rep_final_get(swigCPtr, this);
  }

  public void setMsgs_rep_read(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_msgs_rep_read_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getMsgs_rep_read() {
    return PlibWrapperJNI.Chat_msgs_rep_read_get(swigCPtr, this);
  }

  /**
   * not_viewed is carried as a long, unlike the BigInteger index and counter fields.
   */
  public void setNot_viewed(long value) {
    PlibWrapperJNI.Chat_not_viewed_set(swigCPtr, this, value);
  }

  public long getNot_viewed() {
    return PlibWrapperJNI.Chat_not_viewed_get(swigCPtr, this);
  }

  public void setMsg_first_unread_index(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_msg_first_unread_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getMsg_first_unread_index() {
    return PlibWrapperJNI.Chat_msg_first_unread_index_get(swigCPtr, this);
  }

  public void setMute(short value) {
    PlibWrapperJNI.Chat_mute_set(swigCPtr, this, value);
  }

  public short getMute() {
    return PlibWrapperJNI.Chat_mute_get(swigCPtr, this);
  }

  /**
   * Passes both the vector's pointer and the vector itself; a null vector passes pointer 0.
   */
  public void setNums(NumberVector value) {
    PlibWrapperJNI.Chat_nums_set(swigCPtr, this, NumberVector.getCPtr(value), value);
  }

  /**
   * Wraps the native member with ownership false, so deleting the returned NumberVector frees
   * nothing; a 0 pointer gives null.
   */
  public NumberVector getNums() {
    long cPtr = PlibWrapperJNI.Chat_nums_get(swigCPtr, this);
    return (cPtr == 0) ? null : new NumberVector(cPtr, false);
  }

  public void setMsgs(MsgVector value) {
    PlibWrapperJNI.Chat_msgs_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  /**
   * Same non-owning wrapping as getNums; each call builds a fresh Java wrapper around the returned
   * pointer.
   */
  public MsgVector getMsgs() {
    long cPtr = PlibWrapperJNI.Chat_msgs_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  /**
   * Allocates a new native chat that this wrapper owns and must delete().
   */
  public Chat() {
    this(PlibWrapperJNI.new_Chat(), true);
  }

}
