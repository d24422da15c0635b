/*
 * Java handle for a native Offline_Rsp object that extends PL_Rsp. It stores its own handle and
 * passes an upcast handle to the base. delete frees the derived object, then chains to PL_Rsp. The
 * empty finalize means memory is freed only by calling delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Offline_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Offline_Rsp(long cPtr, boolean cMemoryOwn) {
    // The upcast turns the handle into the PL_Rsp base pointer; the original is kept for this
    // class's own native calls.
    super(PlibWrapperJNI.Offline_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Offline_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the inherited flag first means the chained base delete sees it false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Offline_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Offline_Rsp() {
    this(PlibWrapperJNI.new_Offline_Rsp__SWIG_0(), true);
  }

  public Offline_Rsp(Offline_Rsp r) {
    this(PlibWrapperJNI.new_Offline_Rsp__SWIG_1(Offline_Rsp.getCPtr(r), r), true);
  }

  /**
   * Creates a native Offline_Rsp from an Object's handle; a null argument passes 0.
   */
  public Offline_Rsp(Object p) {
    this(PlibWrapperJNI.new_Offline_Rsp__SWIG_2(Object.getCPtr(p), p), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Offline_Rsp_get_id(swigCPtr, this);
  }

}
