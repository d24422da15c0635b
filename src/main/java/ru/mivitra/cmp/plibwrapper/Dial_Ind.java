/*
 * Gives Java access to a native dial indication record. Setters and getters pass the held native
 * address to PlibWrapperJNI to write or read the snum, dnum, voice_server and call_id strings, and
 * get_id fetches an int from the same record. Public constructors create a new native record that
 * this wrapper owns until delete() frees it.
 */
package ru.mivitra.cmp.plibwrapper;

public class Dial_Ind extends Object {
  private transient long swigCPtr;

  protected Dial_Ind(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted by Dial_Ind_SWIGUpcast, while swigCPtr keeps
    // the unconverted one for this class's own native calls.
    super(PlibWrapperJNI.Dial_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Dial_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so a second delete() cannot free the
        // record twice.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Dial_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Dial_Ind_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Dial_Ind_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Dial_Ind_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Dial_Ind_dnum_get(swigCPtr, this);
  }

  public void setVoice_server(String value) {
    PlibWrapperJNI.Dial_Ind_voice_server_set(swigCPtr, this, value);
  }

  public String getVoice_server() {
    return PlibWrapperJNI.Dial_Ind_voice_server_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Dial_Ind_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Dial_Ind_call_id_get(swigCPtr, this);
  }

  public Dial_Ind() {
    this(PlibWrapperJNI.new_Dial_Ind__SWIG_0(), true);
  }

  public Dial_Ind(Dial_Ind other) {
    this(PlibWrapperJNI.new_Dial_Ind__SWIG_1(Dial_Ind.getCPtr(other), other), true);
  }

  /**
   * Object is this package's own wrapper base, not java.lang.Object; its base address is handed to
   * the native constructor, which makes a new record owned by this wrapper.
   */
  public Dial_Ind(Object other) {
    this(PlibWrapperJNI.new_Dial_Ind__SWIG_2(Object.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Dial_Ind_get_id(swigCPtr, this);
  }

}
