/*
 * Java handle for a native Trace_Rsp record that extends PL_Rsp and has no data fields of its own,
 * so apart from get_id() it only manages the native object's lifetime. Freeing goes through
 * delete(), which releases owned memory once and then hands over to the base class.
 */
package ru.mivitra.cmp.plibwrapper;

public class Trace_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Trace_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Trace_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Trace_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Trace_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Trace_Rsp() {
    this(PlibWrapperJNI.new_Trace_Rsp__SWIG_0(), true);
  }

  public Trace_Rsp(Trace_Rsp obj) {
    this(PlibWrapperJNI.new_Trace_Rsp__SWIG_1(Trace_Rsp.getCPtr(obj), obj), true);
  }

  public Trace_Rsp(Object base) {
    this(PlibWrapperJNI.new_Trace_Rsp__SWIG_2(Object.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Trace_Rsp_get_id(swigCPtr, this);
  }

}
