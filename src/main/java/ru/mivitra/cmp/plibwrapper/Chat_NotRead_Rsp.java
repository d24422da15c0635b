/*
 * Java handle for a native unread-count response with a chat id and the unread count;
 * GetUnreadCounter builds one from an event's raw object and reads not_read from it.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_NotRead_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  /**
   * cMemoryOwn decides whether delete() frees the native object; every public constructor passes
   * true.
   */
  protected Chat_NotRead_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_NotRead_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_NotRead_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_NotRead_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_NotRead_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_NotRead_Rsp_chat_id_get(swigCPtr, this);
  }

  /**
   * Unlike the BigInteger chat id, the count is a plain long, which GetUnreadCounter returns
   * unchanged.
   */
  public void setNot_read(long value) {
    PlibWrapperJNI.Chat_NotRead_Rsp_not_read_set(swigCPtr, this, value);
  }

  public long getNot_read() {
    return PlibWrapperJNI.Chat_NotRead_Rsp_not_read_get(swigCPtr, this);
  }

  public Chat_NotRead_Rsp() {
    this(PlibWrapperJNI.new_Chat_NotRead_Rsp__SWIG_0(), true);
  }

  public Chat_NotRead_Rsp(Chat_NotRead_Rsp other) {
    this(PlibWrapperJNI.new_Chat_NotRead_Rsp__SWIG_1(Chat_NotRead_Rsp.getCPtr(other), other), true);
  }

  /**
   * Object is this package's wrapper class, whose pointer is read with getCPtr.
   */
  public Chat_NotRead_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_Chat_NotRead_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_NotRead_Rsp_get_id(swigCPtr, this);
  }

}
