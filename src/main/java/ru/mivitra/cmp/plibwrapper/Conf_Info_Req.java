/*
 * Wraps a native request for conference details, keyed by chat id, conference id, call id and
 * voice server. Values live only in the native object: setters write through PlibWrapperJNI and
 * getters read back fresh each time. The wrapper owns whatever its public constructors allocate
 * and releases it in delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Conf_Info_Req extends Function {
  private transient long swigCPtr;

  protected Conf_Info_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Conf_Info_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Conf_Info_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    // A zero pointer means the object was already deleted or never bound, so only the superclass
    // step runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Conf_Info_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Conf_Info_Req_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Conf_Info_Req_chat_id_get(swigCPtr, this);
  }

  public void setConf_id(String value) {
    PlibWrapperJNI.Conf_Info_Req_conf_id_set(swigCPtr, this, value);
  }

  public String getConf_id() {
    return PlibWrapperJNI.Conf_Info_Req_conf_id_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Conf_Info_Req_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Conf_Info_Req_call_id_get(swigCPtr, this);
  }

  public void setVoice_server(String value) {
    PlibWrapperJNI.Conf_Info_Req_voice_server_set(swigCPtr, this, value);
  }

  public String getVoice_server() {
    return PlibWrapperJNI.Conf_Info_Req_voice_server_get(swigCPtr, this);
  }

  public Conf_Info_Req() {
    this(PlibWrapperJNI.new_Conf_Info_Req__SWIG_0(), true);
  }

  public Conf_Info_Req(Conf_Info_Req msg) {
    // Copies msg's native object. msg is passed along with its address, and a null msg gives
    // address 0.
    this(PlibWrapperJNI.new_Conf_Info_Req__SWIG_1(Conf_Info_Req.getCPtr(msg), msg), true);
  }

  public Conf_Info_Req(Function msg) {
    this(PlibWrapperJNI.new_Conf_Info_Req__SWIG_2(Function.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Conf_Info_Req_get_id(swigCPtr, this);
  }

}
