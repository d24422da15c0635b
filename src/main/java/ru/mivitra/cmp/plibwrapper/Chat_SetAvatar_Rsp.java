/*
 * Java handle to a native response object holding chat_id and hindex, both carried as BigInteger
 * and stored in the native object rather than in Java fields. Every getter and setter goes through
 * PlibWrapperJNI with the address kept in swigCPtr.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_SetAvatar_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_SetAvatar_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_SetAvatar_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this object to native calls; null becomes address 0.
   */
  protected static long getCPtr(Chat_SetAvatar_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_SetAvatar_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_SetAvatar_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_SetAvatar_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setHindex(BigInteger value) {
    PlibWrapperJNI.Chat_SetAvatar_Rsp_hindex_set(swigCPtr, this, value);
  }

  public BigInteger getHindex() {
    return PlibWrapperJNI.Chat_SetAvatar_Rsp_hindex_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native object that this handle owns, so delete() frees it.
   */
  public Chat_SetAvatar_Rsp() {
    this(PlibWrapperJNI.new_Chat_SetAvatar_Rsp__SWIG_0(), true);
  }

  public Chat_SetAvatar_Rsp(Chat_SetAvatar_Rsp other) {
    this(PlibWrapperJNI.new_Chat_SetAvatar_Rsp__SWIG_1(Chat_SetAvatar_Rsp.getCPtr(other), other), true);
  }

  public Chat_SetAvatar_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_Chat_SetAvatar_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_SetAvatar_Rsp_get_id(swigCPtr, this);
  }

}
