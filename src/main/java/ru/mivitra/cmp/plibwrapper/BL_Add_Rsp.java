/*
 * Response derived from PL_Rsp, exposing only an id read from native code. Pointer upcasting and
 * delete follow the same pattern as the request classes, with super.delete called last.
 */
package ru.mivitra.cmp.plibwrapper;

public class BL_Add_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected BL_Add_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.BL_Add_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BL_Add_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The shared ownership flag is cleared before super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_BL_Add_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public BL_Add_Rsp() {
    this(PlibWrapperJNI.new_BL_Add_Rsp__SWIG_0(), true);
  }

  public BL_Add_Rsp(BL_Add_Rsp rsp) {
    this(PlibWrapperJNI.new_BL_Add_Rsp__SWIG_1(BL_Add_Rsp.getCPtr(rsp), rsp), true);
  }

  public BL_Add_Rsp(Object rsp) {
    // Object here is the package's own class, because java.lang.Object has no getCPtr.
    this(PlibWrapperJNI.new_BL_Add_Rsp__SWIG_2(Object.getCPtr(rsp), rsp), true);
  }

  public int get_id() {
    return PlibWrapperJNI.BL_Add_Rsp_get_id(swigCPtr, this);
  }

}
