/*
 * Java handle for a native Ping_Ind that extends Object directly rather than PL_Rsp, so it has no
 * rsp field. It stores its own handle and gives the base an upcast one. delete frees the derived
 * object, then chains to Object. Memory is freed only by an explicit delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Ping_Ind extends Object {
  private transient long swigCPtr;

  protected Ping_Ind(long cPtr, boolean cMemoryOwn) {
    // The upcast handle goes to Object; this class keeps the original.
    super(PlibWrapperJNI.Ping_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Ping_Ind obj) {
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
        PlibWrapperJNI.delete_Ping_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Ping_Ind() {
    this(PlibWrapperJNI.new_Ping_Ind__SWIG_0(), true);
  }

  public Ping_Ind(Ping_Ind r) {
    this(PlibWrapperJNI.new_Ping_Ind__SWIG_1(Ping_Ind.getCPtr(r), r), true);
  }

  /**
   * Builds a native Ping_Ind from an Object's handle; null passes 0.
   */
  public Ping_Ind(Object p) {
    this(PlibWrapperJNI.new_Ping_Ind__SWIG_2(Object.getCPtr(p), p), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Ping_Ind_get_id(swigCPtr, this);
  }

}
