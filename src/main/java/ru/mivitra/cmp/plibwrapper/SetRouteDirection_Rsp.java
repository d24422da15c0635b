/*
 * Wraps a native SetRouteDirection_Rsp response that extends PL_Rsp and adds one String field,
 * cause. The field is read and written through PlibWrapperJNI with the stored pointer. Public
 * constructors create owned objects, and delete() releases this level once before delegating to
 * PL_Rsp.delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class SetRouteDirection_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected SetRouteDirection_Rsp(long cPtr, boolean cMemoryOwn) {
    // PL_Rsp gets the upcast pointer, while cPtr stays here for the cause accessors and get_id.
    super(PlibWrapperJNI.SetRouteDirection_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetRouteDirection_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_SetRouteDirection_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setCause(String value) {
    // The string is stored on the native side, and getCause reads it back from there.
    PlibWrapperJNI.SetRouteDirection_Rsp_cause_set(swigCPtr, this, value);
  }

  public String getCause() {
    return PlibWrapperJNI.SetRouteDirection_Rsp_cause_get(swigCPtr, this);
  }

  public SetRouteDirection_Rsp() {
    this(PlibWrapperJNI.new_SetRouteDirection_Rsp__SWIG_0(), true);
  }

  public SetRouteDirection_Rsp(SetRouteDirection_Rsp _rval) {
    this(PlibWrapperJNI.new_SetRouteDirection_Rsp__SWIG_1(SetRouteDirection_Rsp.getCPtr(_rval), _rval), true);
  }

  public SetRouteDirection_Rsp(Object v) {
    // Object resolves to a class of this package, since java.lang.Object has no getCPtr; a null v
    // passes pointer 0.
    this(PlibWrapperJNI.new_SetRouteDirection_Rsp__SWIG_2(Object.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.SetRouteDirection_Rsp_get_id(swigCPtr, this);
  }

}
