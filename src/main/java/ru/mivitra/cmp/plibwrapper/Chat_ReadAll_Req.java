/*
 * Java handle for a native read-all request carrying a chat id and a message index, both
 * BigInteger, with every accessor forwarding the stored pointer to PlibWrapperJNI. An owned native
 * object is freed only through delete(), because finalize() does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_ReadAll_Req extends Function {
  private transient long swigCPtr;

  protected Chat_ReadAll_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_ReadAll_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so the copy constructor passes a zero pointer on instead of throwing.
   */
  protected static long getCPtr(Chat_ReadAll_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    // Once the pointer is zeroed, later delete() calls only reach super.delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_ReadAll_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_ReadAll_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_ReadAll_Req_chat_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Chat_ReadAll_Req_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Chat_ReadAll_Req_msg_index_get(swigCPtr, this);
  }

  public Chat_ReadAll_Req() {
    this(PlibWrapperJNI.new_Chat_ReadAll_Req__SWIG_0(), true);
  }

  public Chat_ReadAll_Req(Chat_ReadAll_Req other) {
    this(PlibWrapperJNI.new_Chat_ReadAll_Req__SWIG_1(Chat_ReadAll_Req.getCPtr(other), other), true);
  }

  public Chat_ReadAll_Req(Function kwargs) {
    this(PlibWrapperJNI.new_Chat_ReadAll_Req__SWIG_2(Function.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_ReadAll_Req_get_id(swigCPtr, this);
  }

}
