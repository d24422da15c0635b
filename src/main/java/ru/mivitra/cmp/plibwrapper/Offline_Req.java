/*
 * Java handle for a native Offline_Req object that extends Function. It keeps its own handle and
 * gives the base class an upcast handle. delete frees the derived object, then chains to the base
 * delete. An empty finalize means native memory is released only by an explicit delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Offline_Req extends Function {
  private transient long swigCPtr;

  protected Offline_Req(long cPtr, boolean cMemoryOwn) {
    // The upcast converts the derived handle to the base-class handle that Function stores; this
    // class keeps the original in its own field for its own calls.
    super(PlibWrapperJNI.Offline_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Offline_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The shared inherited flag is cleared here, so the chained super.delete sees it false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Offline_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Offline_Req() {
    this(PlibWrapperJNI.new_Offline_Req__SWIG_0(), true);
  }

  public Offline_Req(Offline_Req r) {
    this(PlibWrapperJNI.new_Offline_Req__SWIG_1(Offline_Req.getCPtr(r), r), true);
  }

  /**
   * Builds a new native Offline_Req from a Function's handle; a null Function passes handle 0.
   */
  public Offline_Req(Function f) {
    this(PlibWrapperJNI.new_Offline_Req__SWIG_2(Function.getCPtr(f), f), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Offline_Req_get_id(swigCPtr, this);
  }

}
