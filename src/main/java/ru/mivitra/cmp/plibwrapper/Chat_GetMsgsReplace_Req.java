/*
 * Wraps a native request that names a chat, an hindex value and a count. Each value is stored in
 * native memory through PlibWrapperJNI setters and read back through matching getters. The object
 * is built empty, copied, or derived from a Function, and releases memory it owns only when
 * delete() is called.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_GetMsgsReplace_Req extends Function {
  /**
   * Holds the derived-type native address; the Function base stores the upcast one, so delete()
   * clears this one and then calls the base.
   */
  private transient long swigCPtr;

  protected Chat_GetMsgsReplace_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgsReplace_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsReplace_Req obj) {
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
        PlibWrapperJNI.delete_Chat_GetMsgsReplace_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete() runs on every call, even when this pointer was already zero.
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsReplace_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsReplace_Req_chat_id_get(swigCPtr, this);
  }

  public void setHindex(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsReplace_Req_hindex_set(swigCPtr, this, value);
  }

  public BigInteger getHindex() {
    return PlibWrapperJNI.Chat_GetMsgsReplace_Req_hindex_get(swigCPtr, this);
  }

  public void setCount(long value) {
    PlibWrapperJNI.Chat_GetMsgsReplace_Req_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return PlibWrapperJNI.Chat_GetMsgsReplace_Req_count_get(swigCPtr, this);
  }

  public Chat_GetMsgsReplace_Req() {
    this(PlibWrapperJNI.new_Chat_GetMsgsReplace_Req__SWIG_0(), true);
  }

  public Chat_GetMsgsReplace_Req(Chat_GetMsgsReplace_Req arg0) {
    this(PlibWrapperJNI.new_Chat_GetMsgsReplace_Req__SWIG_1(getCPtr(arg0), arg0), true);
  }

  /**
   * The new native request is built from rhs's native Function and is owned by this wrapper.
   */
  public Chat_GetMsgsReplace_Req(Function rhs) {
    this(PlibWrapperJNI.new_Chat_GetMsgsReplace_Req__SWIG_2(Function.getCPtr(rhs), rhs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsReplace_Req_get_id(swigCPtr, this);
  }

}
