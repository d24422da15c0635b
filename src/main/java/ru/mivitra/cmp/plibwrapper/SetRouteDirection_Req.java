/*
 * Wraps a native SetRouteDirection_Req request that extends Function. It adds one short field,
 * direction, which is read and written by PlibWrapperJNI calls on the stored pointer. The public
 * constructors create owned objects, and delete() frees this level once and then calls
 * Function.delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class SetRouteDirection_Req extends Function {
  private transient long swigCPtr;

  protected SetRouteDirection_Req(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast pointer, and the original cPtr is used for the direction
    // accessors.
    super(PlibWrapperJNI.SetRouteDirection_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetRouteDirection_Req obj) {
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
        PlibWrapperJNI.delete_SetRouteDirection_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setDirection(short value) {
    // The short goes to the native field unchanged. No range check is made on the Java side.
    PlibWrapperJNI.SetRouteDirection_Req_direction_set(swigCPtr, this, value);
  }

  public short getDirection() {
    return PlibWrapperJNI.SetRouteDirection_Req_direction_get(swigCPtr, this);
  }

  public SetRouteDirection_Req() {
    this(PlibWrapperJNI.new_SetRouteDirection_Req__SWIG_0(), true);
  }

  public SetRouteDirection_Req(SetRouteDirection_Req _rval) {
    // Copies from the source's pointer, which getCPtr gives as 0 for null.
    this(PlibWrapperJNI.new_SetRouteDirection_Req__SWIG_1(SetRouteDirection_Req.getCPtr(_rval), _rval), true);
  }

  public SetRouteDirection_Req(Function v) {
    // Builds an owned request from a Function handle by its pointer.
    this(PlibWrapperJNI.new_SetRouteDirection_Req__SWIG_2(Function.getCPtr(v), v), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.SetRouteDirection_Req_get_id(swigCPtr, this);
  }

}
