/*
 * Wraps a native logout request through PlibWrapperJNI. The object's own pointer is kept in
 * swigCPtr, and its upcast form is handed to Function, so both layers refer to one native object.
 * The public constructors always take ownership.
 */
package ru.mivitra.cmp.plibwrapper;

public class Logout_Req extends Function {
  private transient long swigCPtr;

  protected Logout_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Logout_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Logout_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  /**
   * The ownership flag is cleared before the native free and the pointer is zeroed, so a repeat
   * call frees nothing twice. super.delete() then runs the same steps for the Function layer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Logout_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Logout_Req() {
    this(PlibWrapperJNI.new_Logout_Req__SWIG_0(), true);
  }

  public Logout_Req(Logout_Req Fnc) {
    this(PlibWrapperJNI.new_Logout_Req__SWIG_1(Logout_Req.getCPtr(Fnc), Fnc), true);
  }

  public Logout_Req(Function Fnc) {
    this(PlibWrapperJNI.new_Logout_Req__SWIG_2(Function.getCPtr(Fnc), Fnc), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Logout_Req_get_id(swigCPtr, this);
  }

}
