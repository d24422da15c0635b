/*
 * Java handle for a native request with a chat_id and a name string, based on Function. Reads and
 * writes go through PlibWrapperJNI against the stored pointer, so the Java object holds no field
 * values of its own.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_SetName_Req extends Function {
  private transient long swigCPtr;

  /**
   * Hands the pointer converted to the base type to Function while keeping the original for calls
   * on this class.
   */
  protected Chat_SetName_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_SetName_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_SetName_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_SetName_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_SetName_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_SetName_Req_chat_id_get(swigCPtr, this);
  }

  /**
   * The string is handed to native code, and getName() reads it back from there rather than from a
   * Java field.
   */
  public void setName(String value) {
    PlibWrapperJNI.Chat_SetName_Req_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return PlibWrapperJNI.Chat_SetName_Req_name_get(swigCPtr, this);
  }

  public Chat_SetName_Req() {
    this(PlibWrapperJNI.new_Chat_SetName_Req__SWIG_0(), true);
  }

  public Chat_SetName_Req(Chat_SetName_Req other) {
    this(PlibWrapperJNI.new_Chat_SetName_Req__SWIG_1(Chat_SetName_Req.getCPtr(other), other), true);
  }

  public Chat_SetName_Req(Function kwargs) {
    this(PlibWrapperJNI.new_Chat_SetName_Req__SWIG_2(Function.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_SetName_Req_get_id(swigCPtr, this);
  }

}
