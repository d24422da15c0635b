/*
 * Wraps a native ReplaceMsg_Req request object that extends Function. It carries chat_id, sm_id
 * and msg_index as BigInteger, text as String and mention as short. Every getter and setter
 * forwards the stored pointer and this wrapper to PlibWrapperJNI, so nothing is cached in Java.
 * Wrappers made by the public constructors own their native object until delete() frees it and
 * then calls Function.delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class ReplaceMsg_Req extends Function {
  private transient long swigCPtr;

  protected ReplaceMsg_Req(long cPtr, boolean cMemoryOwn) {
    // Function receives the pointer returned by the upcast call, and this class keeps cPtr for the
    // request's own field calls.
    super(PlibWrapperJNI.ReplaceMsg_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ReplaceMsg_Req obj) {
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
      // The flag is reset before the native delete, so this wrapper stops claiming the object at
      // the moment it is freed.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ReplaceMsg_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The parent's delete runs only after this level has zeroed its pointer.
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.ReplaceMsg_Req_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.ReplaceMsg_Req_chat_id_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.ReplaceMsg_Req_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.ReplaceMsg_Req_sm_id_get(swigCPtr, this);
  }

  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.ReplaceMsg_Req_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.ReplaceMsg_Req_msg_index_get(swigCPtr, this);
  }

  public void setText(String value) {
    PlibWrapperJNI.ReplaceMsg_Req_text_set(swigCPtr, this, value);
  }

  public String getText() {
    return PlibWrapperJNI.ReplaceMsg_Req_text_get(swigCPtr, this);
  }

  public void setMention(short value) {
    PlibWrapperJNI.ReplaceMsg_Req_mention_set(swigCPtr, this, value);
  }

  public short getMention() {
    return PlibWrapperJNI.ReplaceMsg_Req_mention_get(swigCPtr, this);
  }

  public ReplaceMsg_Req() {
    this(PlibWrapperJNI.new_ReplaceMsg_Req__SWIG_0(), true);
  }

  public ReplaceMsg_Req(ReplaceMsg_Req _rval) {
    // The copy reads the source's pointer through getCPtr, which yields 0 when _rval is null.
    this(PlibWrapperJNI.new_ReplaceMsg_Req__SWIG_1(ReplaceMsg_Req.getCPtr(_rval), _rval), true);
  }

  public ReplaceMsg_Req(Function v) {
    // Builds a new owned request from a Function, passing Function.getCPtr(v), which is 0 for
    // null.
    this(PlibWrapperJNI.new_ReplaceMsg_Req__SWIG_2(Function.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.ReplaceMsg_Req_get_id(swigCPtr, this);
  }

}
