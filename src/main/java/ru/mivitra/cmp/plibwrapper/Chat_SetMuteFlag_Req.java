/*
 * Java handle for a native request that carries a chat_id and a muted flag, built on Function.
 * Every accessor passes the stored pointer to PlibWrapperJNI, so the values live only in native
 * memory, and the object is released with delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_SetMuteFlag_Req extends Function {
  private transient long swigCPtr;

  protected Chat_SetMuteFlag_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_SetMuteFlag_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a null argument reaches native code as a zero pointer.
   */
  protected static long getCPtr(Chat_SetMuteFlag_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_SetMuteFlag_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_SetMuteFlag_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_SetMuteFlag_Req_chat_id_get(swigCPtr, this);
  }

  public void setMuted(boolean value) {
    PlibWrapperJNI.Chat_SetMuteFlag_Req_muted_set(swigCPtr, this, value);
  }

  public boolean getMuted() {
    return PlibWrapperJNI.Chat_SetMuteFlag_Req_muted_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native request and takes ownership of it, so delete() will free it.
   */
  public Chat_SetMuteFlag_Req() {
    this(PlibWrapperJNI.new_Chat_SetMuteFlag_Req__SWIG_0(), true);
  }

  public Chat_SetMuteFlag_Req(Chat_SetMuteFlag_Req other) {
    this(PlibWrapperJNI.new_Chat_SetMuteFlag_Req__SWIG_1(Chat_SetMuteFlag_Req.getCPtr(other), other), true);
  }

  /**
   * Builds the native request from the object kwargs wraps, read through Function.getCPtr. The new
   * object is owned by this wrapper.
   */
  public Chat_SetMuteFlag_Req(Function kwargs) {
    this(PlibWrapperJNI.new_Chat_SetMuteFlag_Req__SWIG_2(Function.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_SetMuteFlag_Req_get_id(swigCPtr, this);
  }

}
