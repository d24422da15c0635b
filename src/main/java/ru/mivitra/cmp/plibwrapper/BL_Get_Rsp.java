/*
 * Response derived from PL_Rsp that carries a native StringVector list and an id. getList wraps
 * the native list pointer without taking ownership. Construction upcasts the pointer for PL_Rsp,
 * and delete frees this level when owned before calling super.delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class BL_Get_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected BL_Get_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.BL_Get_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BL_Get_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clears the shared ownership flag before super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_BL_Get_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setList(StringVector value) {
    // Passes the pointer of value, or 0 when value is null, to the native setter.
    PlibWrapperJNI.BL_Get_Rsp_list_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getList() {
    long cPtr = PlibWrapperJNI.BL_Get_Rsp_list_get(swigCPtr, this);
    // A zero pointer gives null. Otherwise the StringVector is a non-owning view, so calling
    // delete on it frees nothing, and the list belongs to this response.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public BL_Get_Rsp() {
    this(PlibWrapperJNI.new_BL_Get_Rsp__SWIG_0(), true);
  }

  public BL_Get_Rsp(BL_Get_Rsp rsp) {
    this(PlibWrapperJNI.new_BL_Get_Rsp__SWIG_1(BL_Get_Rsp.getCPtr(rsp), rsp), true);
  }

  public BL_Get_Rsp(Object rsp) {
    // Object is the package's own class, because java.lang.Object has no getCPtr.
    this(PlibWrapperJNI.new_BL_Get_Rsp__SWIG_2(Object.getCPtr(rsp), rsp), true);
  }

  public int get_id() {
    return PlibWrapperJNI.BL_Get_Rsp_get_id(swigCPtr, this);
  }

}
