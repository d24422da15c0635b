/*
 * Wraps a native request message whose only exposed data is its id. Each Java instance holds the
 * native address and a flag saying whether it owns that memory. Construction allocates or copies a
 * native object, get_id reads from it, and delete() frees it once.
 */
package ru.mivitra.cmp.plibwrapper;

// Message Conf_GetActive_Req
public class Conf_GetActive_Req extends Function {
  private transient long swigCPtr;

  protected Conf_GetActive_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Conf_GetActive_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Conf_GetActive_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Conf_GetActive_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Conf_GetActive_Req() {
    this(PlibWrapperJNI.new_Conf_GetActive_Req__SWIG_0(), true);
  }

  public Conf_GetActive_Req(Conf_GetActive_Req msg) {
    this(PlibWrapperJNI.new_Conf_GetActive_Req__SWIG_1(Conf_GetActive_Req.getCPtr(msg), msg), true);
  }

  public Conf_GetActive_Req(Function msg) {
    // Builds from any Function. getCPtr yields 0 when msg is null.
    this(PlibWrapperJNI.new_Conf_GetActive_Req__SWIG_2(Function.getCPtr(msg), msg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Conf_GetActive_Req_get_id(swigCPtr, this);
  }

}
