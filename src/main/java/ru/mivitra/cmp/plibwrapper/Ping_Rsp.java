/*
 * Java handle for a native Ping_Rsp that extends PL_Rsp and inherits its rsp field. It keeps its
 * own handle and gives PL_Rsp an upcast one. delete frees the derived object and then chains to
 * PL_Rsp. The empty finalize means memory is freed only by delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Ping_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Ping_Rsp(long cPtr, boolean cMemoryOwn) {
    // The upcast handle goes to PL_Rsp; this class keeps the original for get_id and delete.
    super(PlibWrapperJNI.Ping_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Ping_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared first, so the base delete sees it false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Ping_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Ping_Rsp() {
    this(PlibWrapperJNI.new_Ping_Rsp__SWIG_0(), true);
  }

  public Ping_Rsp(Ping_Rsp r) {
    this(PlibWrapperJNI.new_Ping_Rsp__SWIG_1(Ping_Rsp.getCPtr(r), r), true);
  }

  /**
   * Builds a native Ping_Rsp from an Object's handle; null passes 0.
   */
  public Ping_Rsp(Object p) {
    this(PlibWrapperJNI.new_Ping_Rsp__SWIG_2(Object.getCPtr(p), p), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Ping_Rsp_get_id(swigCPtr, this);
  }

}
