/*
 * Wraps a native response object behind a raw pointer and forwards each read and write of chat_id
 * and hindex to PlibWrapperJNI. The pointer converted to the base type goes to PL_Rsp, so both
 * levels track the same native object, and its memory stays allocated until delete() runs.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_SetDescription_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  /**
   * Keeps the unconverted pointer for this class's own JNI calls, while cMemoryOwn decides whether
   * delete() frees the native object.
   */
  protected Chat_SetDescription_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_SetDescription_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_SetDescription_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  /**
   * Clears the ownership flag before freeing, so a repeated call cannot free twice. It then zeroes
   * the pointer and lets the base class reset its own copy.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_SetDescription_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_SetDescription_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_SetDescription_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setHindex(BigInteger value) {
    PlibWrapperJNI.Chat_SetDescription_Rsp_hindex_set(swigCPtr, this, value);
  }

  public BigInteger getHindex() {
    return PlibWrapperJNI.Chat_SetDescription_Rsp_hindex_get(swigCPtr, this);
  }

  public Chat_SetDescription_Rsp() {
    this(PlibWrapperJNI.new_Chat_SetDescription_Rsp__SWIG_0(), true);
  }

  public Chat_SetDescription_Rsp(Chat_SetDescription_Rsp other) {
    this(PlibWrapperJNI.new_Chat_SetDescription_Rsp__SWIG_1(Chat_SetDescription_Rsp.getCPtr(other), other), true);
  }

  public Chat_SetDescription_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_Chat_SetDescription_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_SetDescription_Rsp_get_id(swigCPtr, this);
  }

}
