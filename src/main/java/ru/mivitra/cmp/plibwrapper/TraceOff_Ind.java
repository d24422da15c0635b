/*
 * Holds a native TraceOff_Ind record that has no data fields, so apart from lifetime handling it
 * only exposes the int returned by get_id(). It extends the package's own Object type rather than
 * java.lang.Object, which is why Object.getCPtr resolves.
 */
package ru.mivitra.cmp.plibwrapper;

public class TraceOff_Ind extends Object {
  private transient long swigCPtr;

  protected TraceOff_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.TraceOff_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TraceOff_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_TraceOff_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public TraceOff_Ind() {
    this(PlibWrapperJNI.new_TraceOff_Ind__SWIG_0(), true);
  }

  public TraceOff_Ind(TraceOff_Ind obj) {
    this(PlibWrapperJNI.new_TraceOff_Ind__SWIG_1(TraceOff_Ind.getCPtr(obj), obj), true);
  }

  public TraceOff_Ind(Object base) {
    this(PlibWrapperJNI.new_TraceOff_Ind__SWIG_2(Object.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.TraceOff_Ind_get_id(swigCPtr, this);
  }

}
