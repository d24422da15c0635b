/*
 * Java handle for a native TraceOn_Ind record that holds a single flag value, read and written
 * through PlibWrapperJNI using the stored pointer. It derives from the package's own Object type.
 * The protected constructor wraps an existing pointer with ownership chosen by the caller, while
 * the public constructors allocate and own new native instances.
 */
package ru.mivitra.cmp.plibwrapper;

public class TraceOn_Ind extends Object {
  private transient long swigCPtr;

  protected TraceOn_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.TraceOn_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TraceOn_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    // A second delete() finds the pointer already at 0 and only forwards to the base.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_TraceOn_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setFlag(long value) {
    PlibWrapperJNI.TraceOn_Ind_flag_set(swigCPtr, this, value);
  }

  public long getFlag() {
    return PlibWrapperJNI.TraceOn_Ind_flag_get(swigCPtr, this);
  }

  public TraceOn_Ind() {
    this(PlibWrapperJNI.new_TraceOn_Ind__SWIG_0(), true);
  }

  public TraceOn_Ind(TraceOn_Ind obj) {
    this(PlibWrapperJNI.new_TraceOn_Ind__SWIG_1(TraceOn_Ind.getCPtr(obj), obj), true);
  }

  public TraceOn_Ind(Object base) {
    this(PlibWrapperJNI.new_TraceOn_Ind__SWIG_2(Object.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.TraceOn_Ind_get_id(swigCPtr, this);
  }

}
