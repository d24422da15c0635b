/*
 * Gives Java access to a native response holding a chat id and a MsgVector. Each field is read and
 * written through PlibWrapperJNI with the native pointer kept at construction. Owned native memory
 * is freed only by delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_GetMsgs_Rsp extends PL_Rsp {
  /**
   * Native address of this response; getCPtr returns it, or 0 for a null wrapper, when the object
   * is passed to native code.
   */
  private transient long swigCPtr;

  protected Chat_GetMsgs_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgs_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgs_Rsp obj) {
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
        PlibWrapperJNI.delete_Chat_GetMsgs_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgs_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgs_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setMsgs(MsgVector value) {
    PlibWrapperJNI.Chat_GetMsgs_Rsp_msgs_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  public MsgVector getMsgs() {
    long cPtr = PlibWrapperJNI.Chat_GetMsgs_Rsp_msgs_get(swigCPtr, this);
    // The returned MsgVector does not own the native vector, and a zero pointer from native code
    // becomes null.
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  public Chat_GetMsgs_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetMsgs_Rsp__SWIG_0(), true);
  }

  public Chat_GetMsgs_Rsp(Chat_GetMsgs_Rsp arg0) {
    // Copy construction gives the new wrapper its own owned native object.
    this(PlibWrapperJNI.new_Chat_GetMsgs_Rsp__SWIG_1(getCPtr(arg0), arg0), true);
  }

  public Chat_GetMsgs_Rsp(Object rhs) {
    this(PlibWrapperJNI.new_Chat_GetMsgs_Rsp__SWIG_2(Object.getCPtr(rhs), rhs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgs_Rsp_get_id(swigCPtr, this);
  }

}
