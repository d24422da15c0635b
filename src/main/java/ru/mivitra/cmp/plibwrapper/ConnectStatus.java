/*
 * Wraps a native message holding a one-byte connection status and an id. Its constructors,
 * accessors and delete() follow one pattern: calls go to PlibWrapperJNI with swigCPtr, and the
 * wrapper frees the native object only when it owns it.
 */
package ru.mivitra.cmp.plibwrapper;

public class ConnectStatus extends Object {
  private transient long swigCPtr;

  protected ConnectStatus(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.ConnectStatus_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ConnectStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ConnectStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * The status is a Java byte, so from Java it ranges from -128 to 127.
   */
  public void setStatus(byte value) {
    PlibWrapperJNI.ConnectStatus_status_set(swigCPtr, this, value);
  }

  public byte getStatus() {
    return PlibWrapperJNI.ConnectStatus_status_get(swigCPtr, this);
  }

  public ConnectStatus() {
    this(PlibWrapperJNI.new_ConnectStatus__SWIG_0(), true);
  }

  public ConnectStatus(ConnectStatus msg) {
    this(PlibWrapperJNI.new_ConnectStatus__SWIG_1(ConnectStatus.getCPtr(msg), msg), true);
  }

  public ConnectStatus(Object msg) {
    this(PlibWrapperJNI.new_ConnectStatus__SWIG_2(Object.getCPtr(msg), msg), true);
  }

  /**
   * Asks the native object on each call, because nothing is cached on the Java side.
   */
  public int get_id() {
    return PlibWrapperJNI.ConnectStatus_get_id(swigCPtr, this);
  }

}
