/*
 * Wraps a native request as a Function subclass holding a chat_id and a short reports value, both
 * accessed through JNI on the stored address. The public constructors create, copy or convert a
 * Function, and the resulting wrapper owns its native memory until delete() frees it in this class
 * and then in the superclass.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetInfo_Req extends Function {
  /**
   * Address of the native object of this type; the superclass holds the upcast form, and 0 marks
   * it as deleted.
   */
  private transient long swigCPtr;

  protected Chat_GetInfo_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetInfo_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetInfo_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared first so a repeated delete() cannot free the native object again.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetInfo_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetInfo_Req_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetInfo_Req_chat_id_get(swigCPtr, this);
  }

  public void setReports(short value) {
    PlibWrapperJNI.Chat_GetInfo_Req_reports_set(swigCPtr, this, value);
  }

  public short getReports() {
    return PlibWrapperJNI.Chat_GetInfo_Req_reports_get(swigCPtr, this);
  }

  public Chat_GetInfo_Req() {
    this(PlibWrapperJNI.new_Chat_GetInfo_Req__SWIG_0(), true);
  }

  public Chat_GetInfo_Req(Chat_GetInfo_Req arg0) {
    this(PlibWrapperJNI.new_Chat_GetInfo_Req__SWIG_1(Chat_GetInfo_Req.getCPtr(arg0), arg0), true);
  }

  /**
   * Builds a new owned native request from the given Function's address; a null Function is passed
   * as address 0.
   */
  public Chat_GetInfo_Req(Function f) {
    this(PlibWrapperJNI.new_Chat_GetInfo_Req__SWIG_2(Function.getCPtr(f), f), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetInfo_Req_get_id(swigCPtr, this);
  }

}
