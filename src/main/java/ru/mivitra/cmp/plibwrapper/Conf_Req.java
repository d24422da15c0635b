/*
 * Wraps a native conference request holding a chat id, a call id and a vector of numbers.
 * Accessors forward swigCPtr and this to PlibWrapperJNI, reading and writing the native fields
 * directly. Objects made by the public constructors own their native memory until delete(), which
 * frees it once and then runs the superclass delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Conf_Req extends Function {
  private transient long swigCPtr;

  protected Conf_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Conf_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Conf_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Conf_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Conf_Req_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Conf_Req_chat_id_get(swigCPtr, this);
  }

  /**
   * Passes the vector's native address alongside its Java wrapper.
   */
  public void setNumbers(StringVector value) {
    PlibWrapperJNI.Conf_Req_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getNumbers() {
    long cPtr = PlibWrapperJNI.Conf_Req_numbers_get(swigCPtr, this);
    // Returns a non-owning view of this request's vector, or null when the address is 0.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Conf_Req_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Conf_Req_call_id_get(swigCPtr, this);
  }

  public Conf_Req() {
    this(PlibWrapperJNI.new_Conf_Req__SWIG_0(), true);
  }

  public Conf_Req(Conf_Req msg) {
    this(PlibWrapperJNI.new_Conf_Req__SWIG_1(Conf_Req.getCPtr(msg), msg), true);
  }

  /**
   * Builds from a message seen as its Function base.
   */
  public Conf_Req(Function msg) {
    this(PlibWrapperJNI.new_Conf_Req__SWIG_2(Function.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Conf_Req_get_id(swigCPtr, this);
  }

}
