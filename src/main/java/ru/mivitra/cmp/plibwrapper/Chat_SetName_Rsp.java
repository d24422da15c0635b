/*
 * Java handle for a native response with chat_id and hindex, extending PL_Rsp. A wrapper made by a
 * public constructor owns its native object. One made by the protected constructor owns it only if
 * cMemoryOwn is true, and delete() frees it only in the owning case.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_SetName_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_SetName_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_SetName_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_SetName_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  /**
   * Order matters here. The flag is cleared before the native free, the local pointer is zeroed,
   * and the base delete() runs last even when nothing was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_SetName_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_SetName_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_SetName_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setHindex(BigInteger value) {
    PlibWrapperJNI.Chat_SetName_Rsp_hindex_set(swigCPtr, this, value);
  }

  public BigInteger getHindex() {
    return PlibWrapperJNI.Chat_SetName_Rsp_hindex_get(swigCPtr, this);
  }

  public Chat_SetName_Rsp() {
    this(PlibWrapperJNI.new_Chat_SetName_Rsp__SWIG_0(), true);
  }

  public Chat_SetName_Rsp(Chat_SetName_Rsp other) {
    this(PlibWrapperJNI.new_Chat_SetName_Rsp__SWIG_1(Chat_SetName_Rsp.getCPtr(other), other), true);
  }

  public Chat_SetName_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_Chat_SetName_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_SetName_Rsp_get_id(swigCPtr, this);
  }

}
