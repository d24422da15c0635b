/*
 * Wraps a native ReplaceMsg_Rsp response that extends PL_Rsp and exposes chat_id, sm_id and
 * msg_index as BigInteger. Each accessor is one PlibWrapperJNI call with the stored pointer.
 * Public constructors create an owned native object, and delete() frees it once before delegating
 * to PL_Rsp.delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class ReplaceMsg_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected ReplaceMsg_Rsp(long cPtr, boolean cMemoryOwn) {
    // PL_Rsp gets the upcast pointer, while cPtr stays here for this type's own native calls.
    super(PlibWrapperJNI.ReplaceMsg_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ReplaceMsg_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership first keeps the flag from pointing at freed memory.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ReplaceMsg_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.ReplaceMsg_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.ReplaceMsg_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.ReplaceMsg_Rsp_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.ReplaceMsg_Rsp_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.ReplaceMsg_Rsp_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.ReplaceMsg_Rsp_msg_index_get(swigCPtr, this);
  }

  public ReplaceMsg_Rsp() {
    this(PlibWrapperJNI.new_ReplaceMsg_Rsp__SWIG_0(), true);
  }

  public ReplaceMsg_Rsp(ReplaceMsg_Rsp _rval) {
    this(PlibWrapperJNI.new_ReplaceMsg_Rsp__SWIG_1(ReplaceMsg_Rsp.getCPtr(_rval), _rval), true);
  }

  public ReplaceMsg_Rsp(Object v) {
    // Object is a class of this package here, because java.lang.Object has no getCPtr; a null v
    // gives pointer 0.
    this(PlibWrapperJNI.new_ReplaceMsg_Rsp__SWIG_2(Object.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.ReplaceMsg_Rsp_get_id(swigCPtr, this);
  }

}
