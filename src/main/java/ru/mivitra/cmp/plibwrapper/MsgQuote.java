/*
 * Wraps a native quote record holding a MsgAddress link and a part_text string. Msg.getQuote
 * returns it as a non-owning wrapper, and only the public constructor creates one whose memory
 * delete() frees.
 */
package ru.mivitra.cmp.plibwrapper;

public class MsgQuote {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MsgQuote(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MsgQuote obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_MsgQuote(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null value is sent as pointer 0 by way of MsgAddress.getCPtr, and the value's ownership flag
   * is not changed.
   */
  public void setLink(MsgAddress value) {
    PlibWrapperJNI.MsgQuote_link_set(swigCPtr, this, MsgAddress.getCPtr(value), value);
  }

  public MsgAddress getLink() {
    long cPtr = PlibWrapperJNI.MsgQuote_link_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgAddress(cPtr, false);
  }

  public void setPart_text(String value) {
    PlibWrapperJNI.MsgQuote_part_text_set(swigCPtr, this, value);
  }

  public String getPart_text() {
    return PlibWrapperJNI.MsgQuote_part_text_get(swigCPtr, this);
  }

  public MsgQuote() {
    this(PlibWrapperJNI.new_MsgQuote(), true);
  }

}
