/*
 * Wraps a native request as a Function subclass holding a chat_id, an hindex and a count, each
 * read or written through JNI on the stored address. BigInteger values go to chat_id and hindex,
 * while count travels as a Java long. Instances from the public constructors own their native
 * memory until delete() frees it here and then in the superclass.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetMsgsDelEx_Req extends Function {
  /**
   * Native address of this type, kept apart from the upcast address in the superclass; 0 after
   * deletion.
   */
  private transient long swigCPtr;

  protected Chat_GetMsgsDelEx_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgsDelEx_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsDelEx_Req obj) {
    // Null maps to 0 so native calls receive an absent request as address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before freeing so a repeated delete() skips the free.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetMsgsDelEx_Req(swigCPtr);
      }
      // Zeroing the address stops this block from running again on later delete() calls.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsDelEx_Req_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsDelEx_Req_chat_id_get(swigCPtr, this);
  }

  public void setHindex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsDelEx_Req_hindex_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getHindex() {
    return PlibWrapperJNI.Chat_GetMsgsDelEx_Req_hindex_get(swigCPtr, this);
  }

  public void setCount(long value) {
    PlibWrapperJNI.Chat_GetMsgsDelEx_Req_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return PlibWrapperJNI.Chat_GetMsgsDelEx_Req_count_get(swigCPtr, this);
  }

  public Chat_GetMsgsDelEx_Req() {
    this(PlibWrapperJNI.new_Chat_GetMsgsDelEx_Req__SWIG_0(), true);
  }

  public Chat_GetMsgsDelEx_Req(Chat_GetMsgsDelEx_Req arg0) {
    this(PlibWrapperJNI.new_Chat_GetMsgsDelEx_Req__SWIG_1(Chat_GetMsgsDelEx_Req.getCPtr(arg0), arg0), true);
  }

  /**
   * Creates a new owned request from a Function's native address, 0 when the Function is null.
   */
  public Chat_GetMsgsDelEx_Req(Function f) {
    this(PlibWrapperJNI.new_Chat_GetMsgsDelEx_Req__SWIG_2(Function.getCPtr(f), f), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsDelEx_Req_get_id(swigCPtr, this);
  }

}
