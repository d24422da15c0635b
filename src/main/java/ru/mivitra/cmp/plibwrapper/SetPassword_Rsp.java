/*
 * Wraps a native SetPassword_Rsp response that extends PL_Rsp with no fields of its own. Its
 * constructors produce owned native objects, get_id forwards natively, and delete() frees this
 * level once before handing off to the base.
 */
package ru.mivitra.cmp.plibwrapper;

public class SetPassword_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected SetPassword_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.SetPassword_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    // PL_Rsp takes the upcast pointer, and this class keeps the original for get_id and delete.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetPassword_Rsp obj) {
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
        PlibWrapperJNI.delete_SetPassword_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SetPassword_Rsp() {
    this(PlibWrapperJNI.new_SetPassword_Rsp__SWIG_0(), true);
  }

  public SetPassword_Rsp(SetPassword_Rsp _rval) {
    this(PlibWrapperJNI.new_SetPassword_Rsp__SWIG_1(SetPassword_Rsp.getCPtr(_rval), _rval), true);
  }

  public SetPassword_Rsp(Object v) {
    // Object here is a class of this package, since java.lang.Object lacks getCPtr; a null v
    // yields pointer 0.
    this(PlibWrapperJNI.new_SetPassword_Rsp__SWIG_2(Object.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.SetPassword_Rsp_get_id(swigCPtr, this);
  }

}
