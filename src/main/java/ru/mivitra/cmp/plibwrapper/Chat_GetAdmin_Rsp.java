/*
 * Wraps a native response object as a PL_Rsp subclass with a chat_id and a numbers list of
 * strings, all read and written through JNI on the stored address. The three public constructors
 * own their native memory until delete() releases it, first here and then in the superclass.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetAdmin_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetAdmin_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetAdmin_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetAdmin_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the free, so repeating delete() never frees the same memory
        // twice.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetAdmin_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetAdmin_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetAdmin_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setNumbers(StringVector value) {
    PlibWrapperJNI.Chat_GetAdmin_Rsp_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getNumbers() {
    long cPtr = PlibWrapperJNI.Chat_GetAdmin_Rsp_numbers_get(swigCPtr, this);
    // A zero address becomes null; otherwise the wrapper gets false as its ownership flag, so it
    // does not claim the list held inside this response.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public Chat_GetAdmin_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetAdmin_Rsp__SWIG_0(), true);
  }

  public Chat_GetAdmin_Rsp(Chat_GetAdmin_Rsp arg0) {
    this(PlibWrapperJNI.new_Chat_GetAdmin_Rsp__SWIG_1(Chat_GetAdmin_Rsp.getCPtr(arg0), arg0), true);
  }

  /**
   * Object here is this package's wrapper type with its own getCPtr, not java.lang.Object.
   */
  public Chat_GetAdmin_Rsp(Object obj) {
    this(PlibWrapperJNI.new_Chat_GetAdmin_Rsp__SWIG_2(Object.getCPtr(obj), obj), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetAdmin_Rsp_get_id(swigCPtr, this);
  }

}
