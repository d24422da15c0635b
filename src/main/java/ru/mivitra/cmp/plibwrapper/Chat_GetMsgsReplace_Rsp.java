/*
 * Holds a native response with a chat id and a message list for Java code. Every field is read or
 * written through PlibWrapperJNI using the native pointer saved at construction. When it owns its
 * native memory, the response must be released with delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_GetMsgsReplace_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetMsgsReplace_Rsp(long cPtr, boolean cMemoryOwn) {
    // The base keeps the upcast address for PL_Rsp calls, and this field keeps the original for
    // calls specific to this class.
    super(PlibWrapperJNI.Chat_GetMsgsReplace_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsReplace_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
  }

  /**
   * Synchronized so two threads calling delete() cannot both see an owning, non-zero pointer and
   * free it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetMsgsReplace_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsReplace_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsReplace_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setMsgs(MsgVector value) {
    PlibWrapperJNI.Chat_GetMsgsReplace_Rsp_msgs_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  public MsgVector getMsgs() {
    long cPtr = PlibWrapperJNI.Chat_GetMsgsReplace_Rsp_msgs_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  public Chat_GetMsgsReplace_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetMsgsReplace_Rsp__SWIG_0(), true);
  }

  public Chat_GetMsgsReplace_Rsp(Chat_GetMsgsReplace_Rsp arg0) {
    this(PlibWrapperJNI.new_Chat_GetMsgsReplace_Rsp__SWIG_1(getCPtr(arg0), arg0), true);
  }

  /**
   * Object is this package's wrapper type, and the new native response built from it is owned by
   * this wrapper.
   */
  public Chat_GetMsgsReplace_Rsp(Object rhs) {
    this(PlibWrapperJNI.new_Chat_GetMsgsReplace_Rsp__SWIG_2(Object.getCPtr(rhs), rhs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsReplace_Rsp_get_id(swigCPtr, this);
  }

}
