/*
 * Wraps a native indication about a chat change, carrying an index, a chat id, a short change
 * type, a chat_info flag and a nested Chat. All field access goes through PlibWrapperJNI with this
 * wrapper's pointer. The nested Chat comes back as a non-owning view, so only this indication's
 * delete() frees native storage. It extends the package's Object wrapper rather than
 * java.lang.Object, passing that base an upcast pointer.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_ChangeInfo_Ind extends Object {
  private transient long swigCPtr;

  protected Chat_ChangeInfo_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_ChangeInfo_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_ChangeInfo_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_ChangeInfo_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setIndex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_ChangeInfo_Ind_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getIndex() {
    return PlibWrapperJNI.Chat_ChangeInfo_Ind_index_get(swigCPtr, this);
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_ChangeInfo_Ind_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_ChangeInfo_Ind_chat_id_get(swigCPtr, this);
  }

  public void setChange_type(short value) {
    PlibWrapperJNI.Chat_ChangeInfo_Ind_change_type_set(swigCPtr, this, value);
  }

  public short getChange_type() {
    return PlibWrapperJNI.Chat_ChangeInfo_Ind_change_type_get(swigCPtr, this);
  }

  public void setChat_info(boolean value) {
    PlibWrapperJNI.Chat_ChangeInfo_Ind_chat_info_set(swigCPtr, this, value);
  }

  public boolean getChat_info() {
    return PlibWrapperJNI.Chat_ChangeInfo_Ind_chat_info_get(swigCPtr, this);
  }

  /**
   * Passes the Chat's raw pointer, which is 0 when value is null, together with the Chat object
   * itself.
   */
  public void setChat(Chat value) {
    PlibWrapperJNI.Chat_ChangeInfo_Ind_chat_set(swigCPtr, this, Chat.getCPtr(value), value);
  }

  public Chat getChat() {
    long cPtr = PlibWrapperJNI.Chat_ChangeInfo_Ind_chat_get(swigCPtr, this);
    // A zero pointer gives null. Otherwise the Chat wrapper does not own its pointer, so calling
    // delete() on it leaves the native data in place.
    return (cPtr == 0) ? null : new Chat(cPtr, false);
  }

  public Chat_ChangeInfo_Ind() {
    this(PlibWrapperJNI.new_Chat_ChangeInfo_Ind__SWIG_0(), true);
  }

  public Chat_ChangeInfo_Ind(Chat_ChangeInfo_Ind src) {
    this(PlibWrapperJNI.new_Chat_ChangeInfo_Ind__SWIG_1(Chat_ChangeInfo_Ind.getCPtr(src), src), true);
  }

  /**
   * Builds an owned indication from a base Object wrapper's pointer.
   */
  public Chat_ChangeInfo_Ind(Object src) {
    this(PlibWrapperJNI.new_Chat_ChangeInfo_Ind__SWIG_2(Object.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_ChangeInfo_Ind_get_id(swigCPtr, this);
  }

}
