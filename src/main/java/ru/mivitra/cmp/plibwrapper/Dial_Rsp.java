/*
 * Wraps a native dial response record derived from PL_Rsp. It exposes the snum, dnum, voice_server
 * and call_id strings, and an int from get_id, through PlibWrapperJNI calls on the held address.
 * Freeing is manual: delete() releases the record only when this wrapper owns it, clears the
 * address and then runs PL_Rsp's delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Dial_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Dial_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Dial_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Dial_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Dial_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete() runs whether or not this level still held an address, so every level of
    // the hierarchy gets its turn.
    super.delete();
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Dial_Rsp_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Dial_Rsp_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Dial_Rsp_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Dial_Rsp_dnum_get(swigCPtr, this);
  }

  public void setVoice_server(String value) {
    PlibWrapperJNI.Dial_Rsp_voice_server_set(swigCPtr, this, value);
  }

  public String getVoice_server() {
    return PlibWrapperJNI.Dial_Rsp_voice_server_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Dial_Rsp_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Dial_Rsp_call_id_get(swigCPtr, this);
  }

  public Dial_Rsp() {
    this(PlibWrapperJNI.new_Dial_Rsp__SWIG_0(), true);
  }

  public Dial_Rsp(Dial_Rsp other) {
    this(PlibWrapperJNI.new_Dial_Rsp__SWIG_1(Dial_Rsp.getCPtr(other), other), true);
  }

  /**
   * Object here is the package's wrapper type, not java.lang.Object; the new record is built from
   * that wrapper's base address and is owned by this wrapper.
   */
  public Dial_Rsp(Object other) {
    this(PlibWrapperJNI.new_Dial_Rsp__SWIG_2(Object.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Dial_Rsp_get_id(swigCPtr, this);
  }

}
