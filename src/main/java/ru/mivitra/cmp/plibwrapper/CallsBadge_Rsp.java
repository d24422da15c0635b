/*
 * Wraps a native response carrying a single badge number, extending PL_Rsp. Reads and writes of
 * badge go to the native object through PlibWrapperJNI using the stored address. Owning
 * constructors allocate the native object. Nothing is freed until delete() runs.
 */
package ru.mivitra.cmp.plibwrapper;

public class CallsBadge_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected CallsBadge_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.CallsBadge_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    // The base class gets the upcast address, and this class keeps the original for its own
    // accessors.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallsBadge_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the inherited flag first makes repeated or chained delete calls free nothing
        // twice.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallsBadge_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setBadge(long value) {
    // badge is passed across JNI as a Java long.
    PlibWrapperJNI.CallsBadge_Rsp_badge_set(swigCPtr, this, value);
  }

  public long getBadge() {
    return PlibWrapperJNI.CallsBadge_Rsp_badge_get(swigCPtr, this);
  }

  public CallsBadge_Rsp() {
    this(PlibWrapperJNI.new_CallsBadge_Rsp__SWIG_0(), true);
  }

  public CallsBadge_Rsp(CallsBadge_Rsp that) {
    this(PlibWrapperJNI.new_CallsBadge_Rsp__SWIG_1(CallsBadge_Rsp.getCPtr(that), that), true);
  }

  public CallsBadge_Rsp(Object fn) {
    // Builds from the argument's native address, which is zero for null; the result is owned.
    this(PlibWrapperJNI.new_CallsBadge_Rsp__SWIG_2(Object.getCPtr(fn), fn), true);
  }

  public int get_id() {
    return PlibWrapperJNI.CallsBadge_Rsp_get_id(swigCPtr, this);
  }

  /**
   * Empty: the garbage collector never frees the native response.
   */
  protected void finalize() {
  }

}
