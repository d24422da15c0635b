/*
 * Exposes a native response object to Java through PlibWrapperJNI. Each constructor obtains a
 * native pointer, and every accessor forwards that pointer together with the wrapper to a native
 * getter or setter. Native memory an instance owns is freed only by delete(), which clears the
 * pointer before the base PL_Rsp runs its own delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_GetMsgsRepReadEx_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_GetMsgsRepReadEx_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetMsgsRepReadEx_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetMsgsRepReadEx_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings({"deprecation", "removal"})
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native object, and the flag is cleared first so a second
      // delete() frees nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetMsgsRepReadEx_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_GetMsgsRepReadEx_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepReadEx_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setMsgs(MsgVector value) {
    PlibWrapperJNI.Chat_GetMsgsRepReadEx_Rsp_msgs_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  public MsgVector getMsgs() {
    long cPtr = PlibWrapperJNI.Chat_GetMsgsRepReadEx_Rsp_msgs_get(swigCPtr, this);
    // The MsgVector is created with cMemoryOwn false, so this wrapper does not take ownership of
    // the native vector; a zero pointer yields null.
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  public Chat_GetMsgsRepReadEx_Rsp() {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepReadEx_Rsp__SWIG_0(), true);
  }

  public Chat_GetMsgsRepReadEx_Rsp(Chat_GetMsgsRepReadEx_Rsp arg0) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepReadEx_Rsp__SWIG_1(getCPtr(arg0), arg0), true);
  }

  public Chat_GetMsgsRepReadEx_Rsp(Object rhs) {
    this(PlibWrapperJNI.new_Chat_GetMsgsRepReadEx_Rsp__SWIG_2(Object.getCPtr(rhs), rhs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetMsgsRepReadEx_Rsp_get_id(swigCPtr, this);
  }

}
