/*
 * Wraps a native response carrying a chat id and a message vector, reached through PlibWrapperJNI
 * by the stored native pointer. Instances are built empty, as a copy, or from this package's
 * Object type. Owned native memory is freed only by delete(), which also runs PL_Rsp's delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_GetMsgsRepRead_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetMsgsRepRead_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgsRepRead_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsRepRead_Rsp obj) {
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
        PlibWrapperJNI.delete_Chat_GetMsgsRepRead_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setMsgs(MsgVector value) {
    PlibWrapperJNI.Chat_GetMsgsRepRead_Rsp_msgs_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  public MsgVector getMsgs() {
    long cPtr = PlibWrapperJNI.Chat_GetMsgsRepRead_Rsp_msgs_get(swigCPtr, this);
    // A zero native pointer means there is no vector and maps to null; otherwise the MsgVector is
    // built with cMemoryOwn false, so it does not own the native vector.
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  public Chat_GetMsgsRepRead_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepRead_Rsp__SWIG_0(), true);
  }

  public Chat_GetMsgsRepRead_Rsp(Chat_GetMsgsRepRead_Rsp arg0) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepRead_Rsp__SWIG_1(getCPtr(arg0), arg0), true);
  }

  /**
   * Object here is this package's wrapper type, as the static getCPtr call shows, not
   * java.lang.Object.
   */
  public Chat_GetMsgsRepRead_Rsp(Object rhs) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepRead_Rsp__SWIG_2(Object.getCPtr(rhs), rhs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepRead_Rsp_get_id(swigCPtr, this);
  }

}
