/*
 * Wraps one native call record through JNI. Each getter and setter forwards this wrapper's native
 * address to PlibWrapperJNI, so values live only on the native side. Unlike the request and
 * response wrappers it has no base class, so it holds its own ownership flag. CallVector hands out
 * Call wrappers both with and without ownership, so whether delete() frees anything depends on how
 * the wrapper was obtained.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Call {
  /**
   * True when delete() must free the native object. Wrappers returned by CallVector.get are
   * created with false, while those returned by CallVector.set are created with true.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address; zero once deleted, which makes delete() do nothing on later calls.
   */
  private transient long swigCPtr;

  protected Call(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Call obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is dropped before freeing so a second delete() cannot free the same object.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Call(swigCPtr);
      }
      // The address is zeroed even for non-owning wrappers, so they stop referring to the native
      // object.
      swigCPtr = 0;
    }
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Call_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Call_call_id_get(swigCPtr, this);
  }

  public void setNum(String value) {
    PlibWrapperJNI.Call_num_set(swigCPtr, this, value);
  }

  public String getNum() {
    return PlibWrapperJNI.Call_num_get(swigCPtr, this);
  }

  public void setDate_time(String value) {
    PlibWrapperJNI.Call_date_time_set(swigCPtr, this, value);
  }

  public String getDate_time() {
    return PlibWrapperJNI.Call_date_time_get(swigCPtr, this);
  }

  public void setIs_video(boolean value) {
    PlibWrapperJNI.Call_is_video_set(swigCPtr, this, value);
  }

  public boolean getIs_video() {
    return PlibWrapperJNI.Call_is_video_get(swigCPtr, this);
  }

  public void setIs_gsm(boolean value) {
    PlibWrapperJNI.Call_is_gsm_set(swigCPtr, this, value);
  }

  public boolean getIs_gsm() {
    return PlibWrapperJNI.Call_is_gsm_get(swigCPtr, this);
  }

  public void setIs_incoming(boolean value) {
    PlibWrapperJNI.Call_is_incoming_set(swigCPtr, this, value);
  }

  public boolean getIs_incoming() {
    return PlibWrapperJNI.Call_is_incoming_get(swigCPtr, this);
  }

  public void setIs_missed(boolean value) {
    PlibWrapperJNI.Call_is_missed_set(swigCPtr, this, value);
  }

  public boolean getIs_missed() {
    return PlibWrapperJNI.Call_is_missed_get(swigCPtr, this);
  }

  public void setHindex(BigInteger value) {
    // The value crosses JNI as a BigInteger in both directions.
    PlibWrapperJNI.Call_hindex_set(swigCPtr, this, value);
  }

  public BigInteger getHindex() {
    return PlibWrapperJNI.Call_hindex_get(swigCPtr, this);
  }

  public Call() {
    // Allocates a new native record that this wrapper owns.
    this(PlibWrapperJNI.new_Call(), true);
  }

  /**
   * Empty: garbage collection never frees the native record; call delete() when the owner is done.
   */
  protected void finalize() {
  }

}
