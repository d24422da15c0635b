/*
 * Wraps a native response to a conference request, exposing chat id, voice server, conference id
 * and call id. Each accessor is one PlibWrapperJNI call on swigCPtr, so values reflect the native
 * object at the moment of the call. The public constructors give the wrapper ownership of a new or
 * copied native object, released once by delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Conf_Rsp extends PL_Rsp {
  /**
   * Holds this class's own native address, which can differ from the one given to the superclass
   * after upcasting. delete() sets it to 0.
   */
  private transient long swigCPtr;

  protected Conf_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Conf_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Conf_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  /**
   * Synchronized so two threads cannot both see ownership and free the same object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Conf_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Conf_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Conf_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setVoice_server(String value) {
    PlibWrapperJNI.Conf_Rsp_voice_server_set(swigCPtr, this, value);
  }

  public String getVoice_server() {
    return PlibWrapperJNI.Conf_Rsp_voice_server_get(swigCPtr, this);
  }

  public void setConf_id(String value) {
    PlibWrapperJNI.Conf_Rsp_conf_id_set(swigCPtr, this, value);
  }

  public String getConf_id() {
    return PlibWrapperJNI.Conf_Rsp_conf_id_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Conf_Rsp_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Conf_Rsp_call_id_get(swigCPtr, this);
  }

  public Conf_Rsp() {
    this(PlibWrapperJNI.new_Conf_Rsp__SWIG_0(), true);
  }

  public Conf_Rsp(Conf_Rsp msg) {
    this(PlibWrapperJNI.new_Conf_Rsp__SWIG_1(Conf_Rsp.getCPtr(msg), msg), true);
  }

  public Conf_Rsp(Object msg) {
    this(PlibWrapperJNI.new_Conf_Rsp__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Conf_Rsp_get_id(swigCPtr, this);
  }

}
