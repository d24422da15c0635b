/*
 * Wraps a native response as a PL_Rsp subclass with a chat_id and a vector of messages, accessed
 * through JNI on the stored address. The three public constructors give owned instances, and
 * delete() frees the native object here before the superclass releases its own part.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetMsgsDelEx_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetMsgsDelEx_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgsDelEx_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Null becomes 0, letting an absent response be passed to native calls.
   */
  protected static long getCPtr(Chat_GetMsgsDelEx_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped first so that calling delete() again never frees twice.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetMsgsDelEx_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsDelEx_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsDelEx_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setMsgs(MsgVector value) {
    PlibWrapperJNI.Chat_GetMsgsDelEx_Rsp_msgs_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  public MsgVector getMsgs() {
    long cPtr = PlibWrapperJNI.Chat_GetMsgsDelEx_Rsp_msgs_get(swigCPtr, this);
    // Zero yields null; otherwise the message vector wrapper gets false as its ownership flag, so
    // the vector stays with this response.
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  public Chat_GetMsgsDelEx_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetMsgsDelEx_Rsp__SWIG_0(), true);
  }

  public Chat_GetMsgsDelEx_Rsp(Chat_GetMsgsDelEx_Rsp arg0) {
    this(PlibWrapperJNI.new_Chat_GetMsgsDelEx_Rsp__SWIG_1(Chat_GetMsgsDelEx_Rsp.getCPtr(arg0), arg0), true);
  }

  /**
   * Object is this package's wrapper type with its own getCPtr, not java.lang.Object.
   */
  public Chat_GetMsgsDelEx_Rsp(Object obj) {
    this(PlibWrapperJNI.new_Chat_GetMsgsDelEx_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsDelEx_Rsp_get_id(swigCPtr, this);
  }

}
