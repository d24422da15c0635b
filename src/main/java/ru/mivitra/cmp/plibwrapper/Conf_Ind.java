/*
 * Wraps a native indication message holding two number strings, a chat id, a voice server, a
 * conference id and a call id. Every setter and getter forwards swigCPtr together with this to
 * PlibWrapperJNI, so the native object holds the values and the Java object caches none of them.
 * Construction allocates or copies the native object, which this wrapper owns until delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Conf_Ind extends Object {
  private transient long swigCPtr;

  protected Conf_Ind(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the superclass while this class keeps its own address. Both are
    // needed because the accessors here use the class's own pointer.
    super(PlibWrapperJNI.Conf_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Conf_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Conf_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Conf_Ind_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Conf_Ind_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Conf_Ind_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Conf_Ind_dnum_get(swigCPtr, this);
  }

  /**
   * chat_id crosses the native boundary as a BigInteger, not a long.
   */
  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Conf_Ind_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Conf_Ind_chat_id_get(swigCPtr, this);
  }

  public void setVoice_server(String value) {
    PlibWrapperJNI.Conf_Ind_voice_server_set(swigCPtr, this, value);
  }

  public String getVoice_server() {
    return PlibWrapperJNI.Conf_Ind_voice_server_get(swigCPtr, this);
  }

  public void setConf_id(String value) {
    PlibWrapperJNI.Conf_Ind_conf_id_set(swigCPtr, this, value);
  }

  public String getConf_id() {
    return PlibWrapperJNI.Conf_Ind_conf_id_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Conf_Ind_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Conf_Ind_call_id_get(swigCPtr, this);
  }

  public Conf_Ind() {
    this(PlibWrapperJNI.new_Conf_Ind__SWIG_0(), true);
  }

  public Conf_Ind(Conf_Ind msg) {
    this(PlibWrapperJNI.new_Conf_Ind__SWIG_1(Conf_Ind.getCPtr(msg), msg), true);
  }

  /**
   * Object here is the package's own Object class, not java.lang.Object, since it supplies
   * getCPtr.
   */
  public Conf_Ind(Object msg) {
    this(PlibWrapperJNI.new_Conf_Ind__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Conf_Ind_get_id(swigCPtr, this);
  }

}
