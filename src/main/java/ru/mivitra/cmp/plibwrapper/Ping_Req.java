/*
 * Java handle for a native Ping_Req that extends Function. It keeps its own handle and gives the
 * base an upcast handle. delete frees the derived level before chaining to the base. Because
 * finalize is empty, memory is freed only by an explicit delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Ping_Req extends Function {
  private transient long swigCPtr;

  protected Ping_Req(long cPtr, boolean cMemoryOwn) {
    // The upcast gives Function its base-class pointer; this class keeps the derived one.
    super(PlibWrapperJNI.Ping_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Ping_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited flag is cleared before the chained super.delete, so that call sees it
        // false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Ping_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Ping_Req() {
    this(PlibWrapperJNI.new_Ping_Req__SWIG_0(), true);
  }

  public Ping_Req(Ping_Req r) {
    this(PlibWrapperJNI.new_Ping_Req__SWIG_1(Ping_Req.getCPtr(r), r), true);
  }

  /**
   * Builds a native Ping_Req from a Function's handle; null yields handle 0.
   */
  public Ping_Req(Function f) {
    this(PlibWrapperJNI.new_Ping_Req__SWIG_2(Function.getCPtr(f), f), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Ping_Req_get_id(swigCPtr, this);
  }

}
