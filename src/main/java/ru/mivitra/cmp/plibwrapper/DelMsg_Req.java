/*
 * Wraps a native request record derived from Function, carrying chat_id, sm_id and msg_index as
 * BigInteger values plus a short type. Each accessor forwards the stored pointer to
 * PlibWrapperJNI. Instances are created fresh, copied from another DelMsg_Req, or built from a
 * Function, and in each case own the new native record until delete() frees it before calling the
 * base delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class DelMsg_Req extends Function {
  private transient long swigCPtr;

  protected DelMsg_Req(long cPtr, boolean cMemoryOwn) {
    // Function receives the upcast pointer while this class keeps cPtr for the accessors below.
    super(PlibWrapperJNI.DelMsg_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DelMsg_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_DelMsg_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete() runs on every call, even when this class's pointer was already zero.
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.DelMsg_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.DelMsg_Req_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.DelMsg_Req_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.DelMsg_Req_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.DelMsg_Req_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.DelMsg_Req_msg_index_get(swigCPtr, this);
  }

  public void setType(short value) {
    PlibWrapperJNI.DelMsg_Req_type_set(swigCPtr, this, value);
  }

  public short getType() {
    return PlibWrapperJNI.DelMsg_Req_type_get(swigCPtr, this);
  }

  public DelMsg_Req() {
    this(PlibWrapperJNI.new_DelMsg_Req__SWIG_0(), true);
  }

  public DelMsg_Req(DelMsg_Req msg) {
    this(PlibWrapperJNI.new_DelMsg_Req__SWIG_1(DelMsg_Req.getCPtr(msg), msg), true);
  }

  public DelMsg_Req(Function msg) {
    // Built from the base Function pointer; a null msg yields pointer 0 through getCPtr.
    this(PlibWrapperJNI.new_DelMsg_Req__SWIG_2(Function.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.DelMsg_Req_get_id(swigCPtr, this);
  }

}
