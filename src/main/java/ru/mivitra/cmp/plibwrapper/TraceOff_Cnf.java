/*
 * Java handle for a native TraceOff_Cnf record under the Function base, whose rsp and req_id are
 * read and written directly in native memory through PlibWrapperJNI. The public constructors
 * allocate and own a fresh native instance, while the protected one wraps an existing pointer with
 * the ownership it is given. delete() frees only owned memory and zeroes the pointer, so repeated
 * calls do nothing further.
 */
package ru.mivitra.cmp.plibwrapper;

public class TraceOff_Cnf extends Function {
  private transient long swigCPtr;

  protected TraceOff_Cnf(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.TraceOff_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TraceOff_Cnf obj) {
    // A null handle maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_TraceOff_Cnf(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRsp(int value) {
    PlibWrapperJNI.TraceOff_Cnf_rsp_set(swigCPtr, this, value);
  }

  public int getRsp() {
    return PlibWrapperJNI.TraceOff_Cnf_rsp_get(swigCPtr, this);
  }

  public void setReq_id(long value) {
    PlibWrapperJNI.TraceOff_Cnf_req_id_set(swigCPtr, this, value);
  }

  public long getReq_id() {
    return PlibWrapperJNI.TraceOff_Cnf_req_id_get(swigCPtr, this);
  }

  public TraceOff_Cnf() {
    this(PlibWrapperJNI.new_TraceOff_Cnf__SWIG_0(), true);
  }

  public TraceOff_Cnf(TraceOff_Cnf obj) {
    this(PlibWrapperJNI.new_TraceOff_Cnf__SWIG_1(TraceOff_Cnf.getCPtr(obj), obj), true);
  }

  public TraceOff_Cnf(Function base) {
    this(PlibWrapperJNI.new_TraceOff_Cnf__SWIG_2(Function.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.TraceOff_Cnf_get_id(swigCPtr, this);
  }

}
