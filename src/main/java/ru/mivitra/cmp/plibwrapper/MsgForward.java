/*
 * Wraps a native forward record made of a MsgAddress link and an snum string, each accessed live
 * through PlibWrapperJNI. The public constructor owns its record until delete() is called.
 */
package ru.mivitra.cmp.plibwrapper;

public class MsgForward {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MsgForward(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MsgForward obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_MsgForward(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLink(MsgAddress value) {
    PlibWrapperJNI.MsgForward_link_set(swigCPtr, this, MsgAddress.getCPtr(value), value);
  }

  /**
   * A zero pointer yields null. Otherwise the MsgAddress is built with ownership false, so
   * deleting it frees nothing and leaves this record intact.
   */
  public MsgAddress getLink() {
    long cPtr = PlibWrapperJNI.MsgForward_link_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgAddress(cPtr, false);
  }

  public void setSnum(String value) {
    PlibWrapperJNI.MsgForward_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.MsgForward_snum_get(swigCPtr, this);
  }

  public MsgForward() {
    this(PlibWrapperJNI.new_MsgForward(), true);
  }

}
