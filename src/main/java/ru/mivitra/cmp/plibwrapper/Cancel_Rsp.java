/*
 * Java handle on a native cancel response, a PL_Rsp subtype, with the same snum, dnum and call_id
 * strings as the request. Accessors forward swigCPtr to PlibWrapperJNI. Because finalize() is
 * empty, native memory is freed only through delete(), which releases this level before PL_Rsp's.
 */
package ru.mivitra.cmp.plibwrapper;

public class Cancel_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Cancel_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Cancel_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Cancel_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Cancel_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSnum(String value) {
    PlibWrapperJNI.Cancel_Rsp_snum_set(swigCPtr, this, value);
  }

  public String getSnum() {
    return PlibWrapperJNI.Cancel_Rsp_snum_get(swigCPtr, this);
  }

  public void setDnum(String value) {
    PlibWrapperJNI.Cancel_Rsp_dnum_set(swigCPtr, this, value);
  }

  public String getDnum() {
    return PlibWrapperJNI.Cancel_Rsp_dnum_get(swigCPtr, this);
  }

  public void setCall_id(String value) {
    PlibWrapperJNI.Cancel_Rsp_call_id_set(swigCPtr, this, value);
  }

  public String getCall_id() {
    return PlibWrapperJNI.Cancel_Rsp_call_id_get(swigCPtr, this);
  }

  public Cancel_Rsp() {
    this(PlibWrapperJNI.new_Cancel_Rsp__SWIG_0(), true);
  }

  public Cancel_Rsp(Cancel_Rsp from) {
    this(PlibWrapperJNI.new_Cancel_Rsp__SWIG_1(Cancel_Rsp.getCPtr(from), from), true);
  }

  /**
   * Object is the package's wrapper type, not java.lang.Object, as its static getCPtr is called.
   * The result is a new native object owned by this wrapper.
   */
  public Cancel_Rsp(Object from) {
    this(PlibWrapperJNI.new_Cancel_Rsp__SWIG_2(Object.getCPtr(from), from), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Cancel_Rsp_get_id(swigCPtr, this);
  }

}
