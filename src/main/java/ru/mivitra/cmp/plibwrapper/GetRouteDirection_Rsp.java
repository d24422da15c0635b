/*
 * Wraps a native response object with a short direction and a String cause, each read and written
 * directly on the native side through PlibWrapperJNI; the class keeps no Java field for either.
 */
package ru.mivitra.cmp.plibwrapper;

public class GetRouteDirection_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  /**
   * cMemoryOwn is passed on to PL_Rsp and later decides whether delete() frees the native object.
   */
  protected GetRouteDirection_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.GetRouteDirection_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GetRouteDirection_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_GetRouteDirection_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * The value is a Java short, so it covers -32768 to 32767.
   */
  public void setDirection(short value) {
    PlibWrapperJNI.GetRouteDirection_Rsp_direction_set(swigCPtr, this, value);
  }

  public short getDirection() {
    return PlibWrapperJNI.GetRouteDirection_Rsp_direction_get(swigCPtr, this);
  }

  public void setCause(String value) {
    PlibWrapperJNI.GetRouteDirection_Rsp_cause_set(swigCPtr, this, value);
  }

  public String getCause() {
    return PlibWrapperJNI.GetRouteDirection_Rsp_cause_get(swigCPtr, this);
  }

  public GetRouteDirection_Rsp() {
    this(PlibWrapperJNI.new_GetRouteDirection_Rsp__SWIG_0(), true);
  }

  public GetRouteDirection_Rsp(GetRouteDirection_Rsp message) {
    this(PlibWrapperJNI.new_GetRouteDirection_Rsp__SWIG_1(GetRouteDirection_Rsp.getCPtr(message), message), true);
  }

  /**
   * Object here is this package's wrapper class, not java.lang.Object, and its getCPtr supplies
   * the native address used for the new object.
   */
  public GetRouteDirection_Rsp(Object o) {
    this(PlibWrapperJNI.new_GetRouteDirection_Rsp__SWIG_2(Object.getCPtr(o), o), true);
  }

  public int get_id() {
    return PlibWrapperJNI.GetRouteDirection_Rsp_get_id(swigCPtr, this);
  }

}
