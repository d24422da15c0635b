/*
 * Wraps a native dial request record derived from Function. Accessors forward the held address to
 * PlibWrapperJNI for the snum, dnum and call_id strings and a short channel, and get_id reads an
 * int. Public constructors allocate a record owned by this wrapper; the protected one can also
 * wrap an address owned elsewhere.
 */
package ru.mivitra.cmp.plibwrapper;

public class Dial_Req extends Function {
  private transient long swigCPtr;

  protected Dial_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Dial_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Dial_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    // A zero address means the wrapper was already deleted or holds no record, so only the base
    // class delete() runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Dial_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Dial_Req_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Dial_Req_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Dial_Req_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Dial_Req_dnum_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Dial_Req_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Dial_Req_call_id_get(swigCPtr, this);
  }

  /**
   * channel is a Java short, so values must lie between -32768 and 32767; for example, 40000
   * cannot be passed without a narrowing cast.
   */
  public void setChannel(short value) {
    PlibWrapperJNI.Dial_Req_channel_set(swigCPtr, this, value);
  }

  public short getChannel() {
    return PlibWrapperJNI.Dial_Req_channel_get(swigCPtr, this);
  }

  public Dial_Req() {
    this(PlibWrapperJNI.new_Dial_Req__SWIG_0(), true);
  }

  public Dial_Req(Dial_Req other) {
    this(PlibWrapperJNI.new_Dial_Req__SWIG_1(Dial_Req.getCPtr(other), other), true);
  }

  public Dial_Req(Function other) {
    this(PlibWrapperJNI.new_Dial_Req__SWIG_2(Function.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Dial_Req_get_id(swigCPtr, this);
  }

}
