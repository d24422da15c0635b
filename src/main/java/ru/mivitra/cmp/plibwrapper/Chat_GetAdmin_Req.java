/*
 * Wraps a native request object as a Function subclass and reads or writes its chat_id field
 * through JNI calls on the stored address. Instances come from the empty, copy or Function-based
 * constructors, and each of these owns its native memory until delete() runs.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetAdmin_Req extends Function {
  /**
   * Address of the native object of this exact type, while the superclass keeps the upcast
   * address; 0 means deleted or absent.
   */
  private transient long swigCPtr;

  protected Chat_GetAdmin_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetAdmin_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetAdmin_Req obj) {
    // A null wrapper maps to address 0, so callers can hand an absent object to native code.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so a second delete() skips the free.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetAdmin_Req(swigCPtr);
      }
      // Zeroing the address makes later delete() calls skip this whole block before the superclass
      // releases its own part.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetAdmin_Req_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetAdmin_Req_chat_id_get(swigCPtr, this);
  }

  public Chat_GetAdmin_Req() {
    this(PlibWrapperJNI.new_Chat_GetAdmin_Req__SWIG_0(), true);
  }

  public Chat_GetAdmin_Req(Chat_GetAdmin_Req arg0) {
    this(PlibWrapperJNI.new_Chat_GetAdmin_Req__SWIG_1(Chat_GetAdmin_Req.getCPtr(arg0), arg0), true);
  }

  public Chat_GetAdmin_Req(Function f) {
    this(PlibWrapperJNI.new_Chat_GetAdmin_Req__SWIG_2(Function.getCPtr(f), f), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetAdmin_Req_get_id(swigCPtr, this);
  }

}
