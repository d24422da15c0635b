/*
 * Mirrors TraceOff_Cnf field for field: it is a Function-derived handle to a native TraceOn_Cnf
 * record whose rsp and req_id are reached only through PlibWrapperJNI calls keyed by the stored
 * pointer. Objects built by the public constructors own their native instance and must be released
 * with delete(), since finalize() does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

public class TraceOn_Cnf extends Function {
  private transient long swigCPtr;

  protected TraceOn_Cnf(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.TraceOn_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TraceOn_Cnf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_TraceOn_Cnf(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRsp(int value) {
    PlibWrapperJNI.TraceOn_Cnf_rsp_set(swigCPtr, this, value);
  }

  public int getRsp() {
    return PlibWrapperJNI.TraceOn_Cnf_rsp_get(swigCPtr, this);
  }

  public void setReq_id(long value) {
    PlibWrapperJNI.TraceOn_Cnf_req_id_set(swigCPtr, this, value);
  }

  public long getReq_id() {
    return PlibWrapperJNI.TraceOn_Cnf_req_id_get(swigCPtr, this);
  }

  public TraceOn_Cnf() {
    this(PlibWrapperJNI.new_TraceOn_Cnf__SWIG_0(), true);
  }

  public TraceOn_Cnf(TraceOn_Cnf obj) {
    this(PlibWrapperJNI.new_TraceOn_Cnf__SWIG_1(TraceOn_Cnf.getCPtr(obj), obj), true);
  }

  public TraceOn_Cnf(Function base) {
    // Builds a new native TraceOn_Cnf from the pointer of an existing Function handle, and the new
    // object owns it.
    this(PlibWrapperJNI.new_TraceOn_Cnf__SWIG_2(Function.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.TraceOn_Cnf_get_id(swigCPtr, this);
  }

}
