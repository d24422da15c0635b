/*
 * Mirrors a native message record field by field. Every setter and getter forwards to
 * PlibWrapperJNI with swigCPtr, so no value is cached in Java. Scalar and string fields pass by
 * value. The nested MsgQuote, MsgForward, ReportVector and MsgVector fields pass as pointers and
 * come back as wrappers built with ownership false. The no-argument constructor allocates and owns
 * a native record that only delete() frees.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Msg {
  protected transient boolean swigCMemOwn;
  /**
   * Address of the native record; it is zero after delete() has run.
   */
  private transient long swigCPtr;

  /**
   * cMemoryOwn decides whether delete() frees cPtr; a wrapper built with false only drops its
   * pointer.
   */
  protected Msg(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to a zero pointer, so a missing Msg can still be passed across the native boundary.
   */
  protected static long getCPtr(Msg obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  /**
   * Ownership is cleared before the native free and the pointer is zeroed, so a second call frees
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Msg(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Index fields travel as BigInteger; conversion to the native field happens inside
   * PlibWrapperJNI.
   */
  public void setMsg_index(BigInteger value) {
    PlibWrapperJNI.Msg_msg_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_index() {
    return PlibWrapperJNI.Msg_msg_index_get(swigCPtr, this);
  }

  public void setSm_id(BigInteger value) {
    PlibWrapperJNI.Msg_sm_id_set(swigCPtr, this, value);
  }

  public BigInteger getSm_id() {
    return PlibWrapperJNI.Msg_sm_id_get(swigCPtr, this);
  }

  public void setDel_index(BigInteger value) {
    PlibWrapperJNI.Msg_del_index_set(swigCPtr, this, value);
  }

  public BigInteger getDel_index() {
    return PlibWrapperJNI.Msg_del_index_get(swigCPtr, this);
  }

  public void setRep_final_index(BigInteger value) {
    PlibWrapperJNI.Msg_rep_final_index_set(swigCPtr, this, value);
  }

  public BigInteger getRep_final_index() {
    return PlibWrapperJNI.Msg_rep_final_index_get(swigCPtr, this);
  }

  public void setRep_read_index(BigInteger value) {
    PlibWrapperJNI.Msg_rep_read_index_set(swigCPtr, this, value);
  }

  public BigInteger getRep_read_index() {
    return PlibWrapperJNI.Msg_rep_read_index_get(swigCPtr, this);
  }

  public void setMsg_replace_index(BigInteger value) {
    PlibWrapperJNI.Msg_msg_replace_index_set(swigCPtr, this, value);
  }

  public BigInteger getMsg_replace_index() {
    return PlibWrapperJNI.Msg_msg_replace_index_get(swigCPtr, this);
  }

  public void setSour_num(String value) {
    PlibWrapperJNI.Msg_sour_num_set(swigCPtr, this, value);
  }

  public String getSour_num() {
    return PlibWrapperJNI.Msg_sour_num_get(swigCPtr, this);
  }

  public void setDest_num(String value) {
    PlibWrapperJNI.Msg_dest_num_set(swigCPtr, this, value);
  }

  public String getDest_num() {
    return PlibWrapperJNI.Msg_dest_num_get(swigCPtr, this);
  }

  public void setSubmit_date_time(String value) {
    PlibWrapperJNI.Msg_submit_date_time_set(swigCPtr, this, value);
  }

  public String getSubmit_date_time() {
    return PlibWrapperJNI.Msg_submit_date_time_get(swigCPtr, this);
  }

  public void setDone_date_time(String value) {
    PlibWrapperJNI.Msg_done_date_time_set(swigCPtr, this, value);
  }

  public String getDone_date_time() {
    return PlibWrapperJNI.Msg_done_date_time_get(swigCPtr, this);
  }

  public void setView_date_time(String value) {
    PlibWrapperJNI.Msg_view_date_time_set(swigCPtr, this, value);
  }

  public String getView_date_time() {
    return PlibWrapperJNI.Msg_view_date_time_get(swigCPtr, this);
  }

  public void setReplace_date_time(String value) {
    PlibWrapperJNI.Msg_replace_date_time_set(swigCPtr, this, value);
  }

  public String getReplace_date_time() {
    return PlibWrapperJNI.Msg_replace_date_time_get(swigCPtr, this);
  }

  public void setState(short value) {
    PlibWrapperJNI.Msg_state_set(swigCPtr, this, value);
  }

  public short getState() {
    return PlibWrapperJNI.Msg_state_get(swigCPtr, this);
  }

  public void setType(short value) {
    PlibWrapperJNI.Msg_type_set(swigCPtr, this, value);
  }

  public short getType() {
    return PlibWrapperJNI.Msg_type_get(swigCPtr, this);
  }

  public void setStatus(short value) {
    PlibWrapperJNI.Msg_status_set(swigCPtr, this, value);
  }

  public short getStatus() {
    return PlibWrapperJNI.Msg_status_get(swigCPtr, this);
  }

  public void setFile_type(short value) {
    PlibWrapperJNI.Msg_file_type_set(swigCPtr, this, value);
  }

  public short getFile_type() {
    return PlibWrapperJNI.Msg_file_type_get(swigCPtr, this);
  }

  public void setFile_hash(long value) {
    PlibWrapperJNI.Msg_file_hash_set(swigCPtr, this, value);
  }

  public long getFile_hash() {
    return PlibWrapperJNI.Msg_file_hash_get(swigCPtr, this);
  }

  public void setService(short value) {
    PlibWrapperJNI.Msg_service_set(swigCPtr, this, value);
  }

  public short getService() {
    return PlibWrapperJNI.Msg_service_get(swigCPtr, this);
  }

  public void setChannel(short value) {
    PlibWrapperJNI.Msg_channel_set(swigCPtr, this, value);
  }

  public short getChannel() {
    return PlibWrapperJNI.Msg_channel_get(swigCPtr, this);
  }

  public void setMention(short value) {
    PlibWrapperJNI.Msg_mention_set(swigCPtr, this, value);
  }

  public short getMention() {
    return PlibWrapperJNI.Msg_mention_get(swigCPtr, this);
  }

  /**
   * Sends the value's pointer together with the object itself, and a null value goes as pointer 0.
   * The value's own ownership flag is left unchanged.
   */
  public void setQuote(MsgQuote value) {
    PlibWrapperJNI.Msg_quote_set(swigCPtr, this, MsgQuote.getCPtr(value), value);
  }

  /**
   * Returns null when the native pointer is 0. Otherwise it returns a wrapper with ownership
   * false, so calling delete() on it only clears its pointer and frees nothing.
   */
  public MsgQuote getQuote() {
    long cPtr = PlibWrapperJNI.Msg_quote_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgQuote(cPtr, false);
  }

  public void setForward(MsgForward value) {
    PlibWrapperJNI.Msg_forward_set(swigCPtr, this, MsgForward.getCPtr(value), value);
  }

  public MsgForward getForward() {
    long cPtr = PlibWrapperJNI.Msg_forward_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgForward(cPtr, false);
  }

  /**
   * The ReportVector goes across as its pointer plus the object, in the same way as setQuote.
   */
  public void setReports(ReportVector value) {
    PlibWrapperJNI.Msg_reports_set(swigCPtr, this, ReportVector.getCPtr(value), value);
  }

  /**
   * As with getQuote, a zero pointer gives null, and any other pointer gives a ReportVector built
   * with ownership false.
   */
  public ReportVector getReports() {
    long cPtr = PlibWrapperJNI.Msg_reports_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ReportVector(cPtr, false);
  }

  public void setText(String value) {
    PlibWrapperJNI.Msg_text_set(swigCPtr, this, value);
  }

  public String getText() {
    return PlibWrapperJNI.Msg_text_get(swigCPtr, this);
  }

  public void setLink_msg(MsgVector value) {
    PlibWrapperJNI.Msg_link_msg_set(swigCPtr, this, MsgVector.getCPtr(value), value);
  }

  /**
   * The linked messages come back as a MsgVector built with ownership false, or as null for a zero
   * pointer.
   */
  public MsgVector getLink_msg() {
    long cPtr = PlibWrapperJNI.Msg_link_msg_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MsgVector(cPtr, false);
  }

  /**
   * Allocates a fresh native record and owns it, so delete() must be called to release it.
   */
  public Msg() {
    this(PlibWrapperJNI.new_Msg(), true);
  }

}
