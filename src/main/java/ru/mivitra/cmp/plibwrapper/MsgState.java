/*
 * Wraps a native pair of short state and status fields, read and written through PlibWrapperJNI.
 * MsgStateVector returns it owned from set and non-owned from get, so whether delete() frees
 * memory depends on how the wrapper was made.
 */
package ru.mivitra.cmp.plibwrapper;

public class MsgState {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MsgState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MsgState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  /**
   * Freeing happens only when swigCMemOwn is true; the pointer is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_MsgState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setState(short value) {
    PlibWrapperJNI.MsgState_state_set(swigCPtr, this, value);
  }

  public short getState() {
    return PlibWrapperJNI.MsgState_state_get(swigCPtr, this);
  }

  public void setStatus(short value) {
    PlibWrapperJNI.MsgState_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.MsgState_status_get(swigCPtr, this);
  }

  public MsgState() {
    this(PlibWrapperJNI.new_MsgState(), true);
  }

}
