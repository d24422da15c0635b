/*
 * Request object derived from Function with no fields of its own, only an id read from native
 * code. Construction upcasts the pointer for the base class, and delete frees this level when
 * owned and then calls super.delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class BL_Get_Req extends Function {
  private transient long swigCPtr;

  protected BL_Get_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.BL_Get_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BL_Get_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clears the inherited ownership flag before super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_BL_Get_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public BL_Get_Req() {
    this(PlibWrapperJNI.new_BL_Get_Req__SWIG_0(), true);
  }

  public BL_Get_Req(BL_Get_Req req) {
    this(PlibWrapperJNI.new_BL_Get_Req__SWIG_1(BL_Get_Req.getCPtr(req), req), true);
  }

  public BL_Get_Req(Function qr) {
    // Builds a new owned native BL_Get_Req from a generic Function.
    this(PlibWrapperJNI.new_BL_Get_Req__SWIG_2(Function.getCPtr(qr), qr), true);
  }

  public int get_id() {
    return PlibWrapperJNI.BL_Get_Req_get_id(swigCPtr, this);
  }

}
