/*
 * Java handle for a native Online_Req object that extends Function. The derived handle is kept
 * here and an upcast handle goes to the base. delete frees this level, then chains upward. Because
 * finalize is empty, native memory is released only through delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Online_Req extends Function {
  private transient long swigCPtr;

  protected Online_Req(long cPtr, boolean cMemoryOwn) {
    // Upcasting gives Function the base-class pointer, while this class keeps the derived pointer
    // for get_id and delete.
    super(PlibWrapperJNI.Online_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Online_Req obj) {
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
        PlibWrapperJNI.delete_Online_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Online_Req() {
    this(PlibWrapperJNI.new_Online_Req__SWIG_0(), true);
  }

  public Online_Req(Online_Req r) {
    this(PlibWrapperJNI.new_Online_Req__SWIG_1(Online_Req.getCPtr(r), r), true);
  }

  /**
   * Constructs a native Online_Req from a Function's handle; a null Function becomes handle 0.
   */
  public Online_Req(Function f) {
    this(PlibWrapperJNI.new_Online_Req__SWIG_2(Function.getCPtr(f), f), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Online_Req_get_id(swigCPtr, this);
  }

}
