/*
 * Java handle for a native request carrying a chat_id and an owner string, built on Function.
 * Getters and setters work directly on native memory through PlibWrapperJNI. The caller must call
 * delete() once the request is no longer used.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_SetOwner_Req extends Function {
  private transient long swigCPtr;

  protected Chat_SetOwner_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_SetOwner_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Null maps to a zero pointer, so the copy constructor can pass it to native code without its
   * own null check.
   */
  protected static long getCPtr(Chat_SetOwner_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_SetOwner_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_SetOwner_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_SetOwner_Req_chat_id_get(swigCPtr, this);
  }

  public void setOwner(String value) {
    PlibWrapperJNI.Chat_SetOwner_Req_owner_set(swigCPtr, this, value);
  }

  public String getOwner() {
    return PlibWrapperJNI.Chat_SetOwner_Req_owner_get(swigCPtr, this);
  }

  public Chat_SetOwner_Req() {
    this(PlibWrapperJNI.new_Chat_SetOwner_Req__SWIG_0(), true);
  }

  /**
   * Takes ownership of the newly created native object, regardless of other's ownership flag.
   */
  public Chat_SetOwner_Req(Chat_SetOwner_Req other) {
    this(PlibWrapperJNI.new_Chat_SetOwner_Req__SWIG_1(Chat_SetOwner_Req.getCPtr(other), other), true);
  }

  public Chat_SetOwner_Req(Function kwargs) {
    this(PlibWrapperJNI.new_Chat_SetOwner_Req__SWIG_2(Function.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_SetOwner_Req_get_id(swigCPtr, this);
  }

}
