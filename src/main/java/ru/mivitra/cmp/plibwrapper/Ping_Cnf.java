/*
 * Java handle for a native Ping_Cnf that extends Function and carries an int rsp field read and
 * written natively. It keeps the derived handle and passes an upcast handle to Function. delete
 * frees this level and chains to the base. The empty finalize means only delete releases memory.
 */
package ru.mivitra.cmp.plibwrapper;

public class Ping_Cnf extends Function {
  private transient long swigCPtr;

  protected Ping_Cnf(long cPtr, boolean cMemoryOwn) {
    // Upcasting hands Function the base pointer; the derived pointer is kept for rsp and get_id.
    super(PlibWrapperJNI.Ping_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Ping_Cnf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited flag is cleared first, so the chained super.delete sees it false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Ping_Cnf(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Stores n in the native rsp field.
   */
  public void setRsp(int n) {
    PlibWrapperJNI.Ping_Cnf_rsp_set(swigCPtr, this, n);
  }

  public int getRsp() {
    return PlibWrapperJNI.Ping_Cnf_rsp_get(swigCPtr, this);
  }

  public Ping_Cnf() {
    this(PlibWrapperJNI.new_Ping_Cnf__SWIG_0(), true);
  }

  public Ping_Cnf(Ping_Cnf c) {
    this(PlibWrapperJNI.new_Ping_Cnf__SWIG_1(Ping_Cnf.getCPtr(c), c), true);
  }

  /**
   * Constructs a native Ping_Cnf from a Function's handle; null passes 0.
   */
  public Ping_Cnf(Function f) {
    this(PlibWrapperJNI.new_Ping_Cnf__SWIG_2(Function.getCPtr(f), f), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Ping_Cnf_get_id(swigCPtr, this);
  }

}
