/*
 * Wraps a native response as a PL_Rsp subclass with a vector of chats and a server_dt string,
 * accessed through JNI on the stored address. Instances from the public constructors own their
 * native memory, which delete() frees here and then in the superclass.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetList_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetList_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetList_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetList_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is turned off before the free, so delete() can run again without a second
        // free.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetList_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChats(ChatVector value) {
    PlibWrapperJNI.Chat_GetList_Rsp_chats_set(swigCPtr, this, ChatVector.getCPtr(value), value);
  }

  public ChatVector getChats() {
    long cPtr = PlibWrapperJNI.Chat_GetList_Rsp_chats_get(swigCPtr, this);
    // Address 0 gives null; otherwise the wrapper gets false as its ownership flag, keeping the
    // vector tied to this response.
    return (cPtr == 0) ? null : new ChatVector(cPtr, false);
  }

  public void setServer_dt(String value) {
    PlibWrapperJNI.Chat_GetList_Rsp_server_dt_set(swigCPtr, this, value);
  }

  /**
   * Strings are passed by value across JNI, so no wrapper or ownership is involved.
   */
  public String getServer_dt() {
    return PlibWrapperJNI.Chat_GetList_Rsp_server_dt_get(swigCPtr, this);
  }

  public Chat_GetList_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetList_Rsp__SWIG_0(), true);
  }

  public Chat_GetList_Rsp(Chat_GetList_Rsp arg0) {
    this(PlibWrapperJNI.new_Chat_GetList_Rsp__SWIG_1(Chat_GetList_Rsp.getCPtr(arg0), arg0), true);
  }

  /**
   * Object is this package's wrapper type, not java.lang.Object; null passes address 0.
   */
  public Chat_GetList_Rsp(Object obj) {
    this(PlibWrapperJNI.new_Chat_GetList_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetList_Rsp_get_id(swigCPtr, this);
  }

}
