/*
 * Wraps a native response as a PL_Rsp subclass holding one vector of chat entries, accessed
 * through JNI on the stored address. The three public constructors produce owned instances, and
 * delete() frees the native object before the superclass releases its own part.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetListEx_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetListEx_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetListEx_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetListEx_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared first so a second delete() cannot free the same memory.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetListEx_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChats(ChatLVector value) {
    PlibWrapperJNI.Chat_GetListEx_Rsp_chats_set(swigCPtr, this, ChatLVector.getCPtr(value), value);
  }

  public ChatLVector getChats() {
    long cPtr = PlibWrapperJNI.Chat_GetListEx_Rsp_chats_get(swigCPtr, this);
    // Zero becomes null; otherwise the vector wrapper gets false as its ownership flag, so the
    // vector stays owned by this response.
    return (cPtr == 0) ? null : new ChatLVector(cPtr, false);
  }

  public Chat_GetListEx_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetListEx_Rsp__SWIG_0(), true);
  }

  public Chat_GetListEx_Rsp(Chat_GetListEx_Rsp arg0) {
    this(PlibWrapperJNI.new_Chat_GetListEx_Rsp__SWIG_1(Chat_GetListEx_Rsp.getCPtr(arg0), arg0), true);
  }

  /**
   * Object is this package's wrapper type with a static getCPtr, not java.lang.Object.
   */
  public Chat_GetListEx_Rsp(Object obj) {
    this(PlibWrapperJNI.new_Chat_GetListEx_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetListEx_Rsp_get_id(swigCPtr, this);
  }

}
