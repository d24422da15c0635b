/*
 * Holds a native address record made of a flag and three BigInteger identifiers, each read and
 * written directly through PlibWrapperJNI on swigCPtr. MsgForward.getLink and MsgQuote.getLink
 * hand out non-owning MsgAddress wrappers. The public constructor creates an owned record that
 * delete() frees.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class MsgAddress {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * The getLink methods of MsgForward and MsgQuote call this with cMemoryOwn false.
   */
  protected MsgAddress(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MsgAddress obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  /**
   * Repeat calls do nothing, because the pointer is zeroed after the first call. A non-owning
   * wrapper never reaches the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_MsgAddress(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFlag(boolean value) {
    PlibWrapperJNI.MsgAddress_flag_set(swigCPtr, this, value);
  }

  public boolean getFlag() {
    return PlibWrapperJNI.MsgAddress_flag_get(swigCPtr, this);
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.MsgAddress_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.MsgAddress_chat_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.MsgAddress_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.MsgAddress_msg_index_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.MsgAddress_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.MsgAddress_sm_id_get(swigCPtr, this);
  }

  public MsgAddress() {
    this(PlibWrapperJNI.new_MsgAddress(), true);
  }

}
