/*
 * Wraps a native Rep_Rsp response object that extends PL_Rsp. Each accessor forwards to a
 * PlibWrapperJNI call with the stored native pointer and this wrapper, so field values live only
 * on the native side. Chat, sm and message-index ids move as BigInteger, snum and dnum as String,
 * and status as short. A public constructor yields a wrapper that owns its native object, and
 * delete() releases this level before handing off to the base class.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Rep_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Rep_Rsp(long cPtr, boolean cMemoryOwn) {
    // The base class is handed the pointer returned by the upcast call, while this class keeps the
    // original cPtr for its own native calls.
    super(PlibWrapperJNI.Rep_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Rep_Rsp obj) {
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
      // Ownership is cleared before the native free, so the flag never claims an object that has
      // already been released.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Rep_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base is released after this level has zeroed its own pointer.
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Rep_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Rep_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.Rep_Rsp_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.Rep_Rsp_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Rep_Rsp_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Rep_Rsp_msg_index_get(swigCPtr, this);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Rep_Rsp_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Rep_Rsp_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Rep_Rsp_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Rep_Rsp_dnum_get(swigCPtr, this);
  }

  public void setStatus(short value) {
    PlibWrapperJNI.Rep_Rsp_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.Rep_Rsp_status_get(swigCPtr, this);
  }

  public Rep_Rsp() {
    this(PlibWrapperJNI.new_Rep_Rsp__SWIG_0(), true);
  }

  public Rep_Rsp(Rep_Rsp _rval) {
    // A null _rval reaches the native copy call as pointer 0, through getCPtr.
    this(PlibWrapperJNI.new_Rep_Rsp__SWIG_1(Rep_Rsp.getCPtr(_rval), _rval), true);
  }

  public Rep_Rsp(Object v) {
    // Object here resolves to a class of this package, since java.lang.Object has no getCPtr; a
    // null v passes pointer 0.
    this(PlibWrapperJNI.new_Rep_Rsp__SWIG_2(Object.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Rep_Rsp_get_id(swigCPtr, this);
  }

}
