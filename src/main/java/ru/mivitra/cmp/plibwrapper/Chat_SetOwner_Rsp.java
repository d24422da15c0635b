/*
 * Java handle for a native response with chat_id and hindex, based on PL_Rsp. The class stores its
 * own pointer and passes the converted one to the base. All field access and the id query go
 * through PlibWrapperJNI.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_SetOwner_Rsp extends PL_Rsp {
  /**
   * Transient, so the raw address is never written out by Java serialization.
   */
  private transient long swigCPtr;

  protected Chat_SetOwner_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_SetOwner_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_SetOwner_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  /**
   * Synchronized, so two threads calling delete() cannot both see a nonzero pointer and free it
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_SetOwner_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_SetOwner_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_SetOwner_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setHindex(BigInteger value) {
    PlibWrapperJNI.Chat_SetOwner_Rsp_hindex_set(swigCPtr, this, value);
  }

  public BigInteger getHindex() {
    return PlibWrapperJNI.Chat_SetOwner_Rsp_hindex_get(swigCPtr, this);
  }

  public Chat_SetOwner_Rsp() {
    this(PlibWrapperJNI.new_Chat_SetOwner_Rsp__SWIG_0(), true);
  }

  public Chat_SetOwner_Rsp(Chat_SetOwner_Rsp other) {
    this(PlibWrapperJNI.new_Chat_SetOwner_Rsp__SWIG_1(Chat_SetOwner_Rsp.getCPtr(other), other), true);
  }

  /**
   * Builds the response from the native object that kwargs wraps; the result is owned by this
   * wrapper.
   */
  public Chat_SetOwner_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_Chat_SetOwner_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_SetOwner_Rsp_get_id(swigCPtr, this);
  }

}
