/*
 * Java handle for a native response holding chat_id and hindex, layered on PL_Rsp. Construction
 * stores this class's pointer here and the converted pointer in the base. Accessors forward to
 * PlibWrapperJNI, and delete() frees the native memory when this wrapper owns it.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_SetMuteFlag_Rsp extends PL_Rsp {
  /**
   * Zero after delete(); accessors called after that pass a zero pointer to the native side.
   */
  private transient long swigCPtr;

  protected Chat_SetMuteFlag_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_SetMuteFlag_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_SetMuteFlag_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_SetMuteFlag_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_SetMuteFlag_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_SetMuteFlag_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setHindex(BigInteger value) {
    PlibWrapperJNI.Chat_SetMuteFlag_Rsp_hindex_set(swigCPtr, this, value);
  }

  public BigInteger getHindex() {
    return PlibWrapperJNI.Chat_SetMuteFlag_Rsp_hindex_get(swigCPtr, this);
  }

  public Chat_SetMuteFlag_Rsp() {
    this(PlibWrapperJNI.new_Chat_SetMuteFlag_Rsp__SWIG_0(), true);
  }

  /**
   * Creates a new native object from other, owned by the new wrapper and not by other.
   */
  public Chat_SetMuteFlag_Rsp(Chat_SetMuteFlag_Rsp other) {
    this(PlibWrapperJNI.new_Chat_SetMuteFlag_Rsp__SWIG_1(Chat_SetMuteFlag_Rsp.getCPtr(other), other), true);
  }

  public Chat_SetMuteFlag_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_Chat_SetMuteFlag_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  /**
   * The value comes from native code on each call; nothing is cached here.
   */
  public int get_id() {
    return PlibWrapperJNI.Chat_SetMuteFlag_Rsp_get_id(swigCPtr, this);
  }

}
