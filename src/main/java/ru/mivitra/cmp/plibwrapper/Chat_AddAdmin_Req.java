/*
 * Wraps a native request that makes members of a chat into admins, holding a chat id and a
 * StringVector of numbers. Each setter and getter passes this wrapper's pointer to PlibWrapperJNI,
 * so the values live on the native side, not in Java fields. Every public constructor makes this
 * wrapper the owner of the native object. Because finalize() is empty, that object is freed only
 * by an explicit delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_AddAdmin_Req extends Function {
  private transient long swigCPtr;

  protected Chat_AddAdmin_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_AddAdmin_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null object yields 0, so a missing argument reaches the native call as a zero pointer.
   */
  protected static long getCPtr(Chat_AddAdmin_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_AddAdmin_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_AddAdmin_Req_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_AddAdmin_Req_chat_id_get(swigCPtr, this);
  }

  public void setNumbers(StringVector value) {
    PlibWrapperJNI.Chat_AddAdmin_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getNumbers() {
    long cPtr = PlibWrapperJNI.Chat_AddAdmin_Req_numbers_get(swigCPtr, this);
    // A zero pointer gives null. Otherwise the vector is wrapped without ownership, so deleting
    // the returned vector frees nothing.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public Chat_AddAdmin_Req() {
    this(PlibWrapperJNI.new_Chat_AddAdmin_Req__SWIG_0(), true);
  }

  public Chat_AddAdmin_Req(Chat_AddAdmin_Req src) {
    this(PlibWrapperJNI.new_Chat_AddAdmin_Req__SWIG_1(Chat_AddAdmin_Req.getCPtr(src), src), true);
  }

  public Chat_AddAdmin_Req(Function src) {
    this(PlibWrapperJNI.new_Chat_AddAdmin_Req__SWIG_2(Function.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_AddAdmin_Req_get_id(swigCPtr, this);
  }

}
