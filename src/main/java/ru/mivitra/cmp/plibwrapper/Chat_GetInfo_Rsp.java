/*
 * Wraps a native response as a PL_Rsp subclass carrying a chat_id and a vector of chats, accessed
 * through JNI on the stored address. Owned instances come from the three public constructors, and
 * delete() frees the native object here before the superclass releases its part.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetInfo_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetInfo_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetInfo_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Null yields 0, so an absent response can be handed to native calls.
   */
  protected static long getCPtr(Chat_GetInfo_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership before the free means a second delete() only zeroes fields.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetInfo_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetInfo_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetInfo_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setChats(ChatVector value) {
    PlibWrapperJNI.Chat_GetInfo_Rsp_chats_set(swigCPtr, this, ChatVector.getCPtr(value), value);
  }

  public ChatVector getChats() {
    long cPtr = PlibWrapperJNI.Chat_GetInfo_Rsp_chats_get(swigCPtr, this);
    // Address 0 is returned as null; otherwise the new wrapper receives false as its ownership
    // flag, leaving the vector to this response.
    return (cPtr == 0) ? null : new ChatVector(cPtr, false);
  }

  public Chat_GetInfo_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetInfo_Rsp__SWIG_0(), true);
  }

  public Chat_GetInfo_Rsp(Chat_GetInfo_Rsp arg0) {
    this(PlibWrapperJNI.new_Chat_GetInfo_Rsp__SWIG_1(Chat_GetInfo_Rsp.getCPtr(arg0), arg0), true);
  }

  /**
   * Object is this package's wrapper type, whose getCPtr supplies the native address.
   */
  public Chat_GetInfo_Rsp(Object obj) {
    this(PlibWrapperJNI.new_Chat_GetInfo_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetInfo_Rsp_get_id(swigCPtr, this);
  }

}
