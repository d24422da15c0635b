/*
 * Wraps a native response record derived from PL_Rsp, holding chat_id, sm_id and msg_index as
 * BigInteger values, each read and written through PlibWrapperJNI with the stored pointer. The
 * constructors adopt a pointer, create a fresh record, copy another DelMsg_Rsp or convert from an
 * Object wrapper, and get_id reports an int from native code. delete() frees the owned record
 * before calling the base delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class DelMsg_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected DelMsg_Rsp(long cPtr, boolean cMemoryOwn) {
    // PL_Rsp is given the upcast pointer, while this class keeps cPtr for its own accessors.
    super(PlibWrapperJNI.DelMsg_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DelMsg_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag before the native free, inside a synchronized method, means two
        // delete() calls cannot both free the record.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_DelMsg_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.DelMsg_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.DelMsg_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.DelMsg_Rsp_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.DelMsg_Rsp_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.DelMsg_Rsp_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.DelMsg_Rsp_msg_index_get(swigCPtr, this);
  }

  public DelMsg_Rsp() {
    this(PlibWrapperJNI.new_DelMsg_Rsp__SWIG_0(), true);
  }

  public DelMsg_Rsp(DelMsg_Rsp msg) {
    this(PlibWrapperJNI.new_DelMsg_Rsp__SWIG_1(DelMsg_Rsp.getCPtr(msg), msg), true);
  }

  public DelMsg_Rsp(Object msg) {
    // Object here is this package's wrapper class, not java.lang.Object, since it supplies the
    // static getCPtr used.
    this(PlibWrapperJNI.new_DelMsg_Rsp__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.DelMsg_Rsp_get_id(swigCPtr, this);
  }

}
