/*
 * Wraps a native response with conference details: chat id, voice server, conference id, call id
 * and a list of numbers. Plain fields are read and written through PlibWrapperJNI on each call,
 * while getNumbers returns a StringVector that views the response's own storage. The public
 * constructors make the wrapper the owner of a new native object, which delete() frees once.
 */
package ru.mivitra.cmp.plibwrapper;

public class Conf_Info_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Conf_Info_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Conf_Info_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Conf_Info_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Conf_Info_Rsp(swigCPtr);
      }
      // Resetting to 0 makes later delete() calls skip the native free.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Conf_Info_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Conf_Info_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setVoice_server(String value) {
    PlibWrapperJNI.Conf_Info_Rsp_voice_server_set(swigCPtr, this, value);
  }

  public String getVoice_server() {
    return PlibWrapperJNI.Conf_Info_Rsp_voice_server_get(swigCPtr, this);
  }

  public void setConf_id(String value) {
    PlibWrapperJNI.Conf_Info_Rsp_conf_id_set(swigCPtr, this, value);
  }

  public String getConf_id() {
    return PlibWrapperJNI.Conf_Info_Rsp_conf_id_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Conf_Info_Rsp_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Conf_Info_Rsp_call_id_get(swigCPtr, this);
  }

  public void setNumbers(StringVector value) {
    // The vector's native address and the wrapper itself are both passed.
    PlibWrapperJNI.Conf_Info_Rsp_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getNumbers() {
    long cPtr = PlibWrapperJNI.Conf_Info_Rsp_numbers_get(swigCPtr, this);
    // Made with ownership false, since the vector belongs to this response. An address of 0 yields
    // null.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public Conf_Info_Rsp() {
    this(PlibWrapperJNI.new_Conf_Info_Rsp__SWIG_0(), true);
  }

  public Conf_Info_Rsp(Conf_Info_Rsp msg) {
    this(PlibWrapperJNI.new_Conf_Info_Rsp__SWIG_1(Conf_Info_Rsp.getCPtr(msg), msg), true);
  }

  public Conf_Info_Rsp(Object msg) {
    // Copies from a message held as the package's Object base type.
    this(PlibWrapperJNI.new_Conf_Info_Rsp__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Conf_Info_Rsp_get_id(swigCPtr, this);
  }

}
