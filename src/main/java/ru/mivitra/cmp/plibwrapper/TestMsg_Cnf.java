/*
 * Wraps a native test-message confirmation with a response code, request id, length and data
 * buffer, each read and written through PlibWrapperJNI. The buffer crosses as a short array, and
 * len is a separate field that these accessors do not tie to the array's size, so callers set
 * both. Instances are created empty, copied, or built from a generic Function, and the wrapper
 * owns the native object until delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class TestMsg_Cnf extends Function {
  private transient long swigCPtr;

  protected TestMsg_Cnf(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.TestMsg_Cnf_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TestMsg_Cnf obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_TestMsg_Cnf(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRsp(int value) {
    PlibWrapperJNI.TestMsg_Cnf_rsp_set(swigCPtr, this, value);
  }

  public int getRsp() {
    return PlibWrapperJNI.TestMsg_Cnf_rsp_get(swigCPtr, this);
  }

  public void setReq_id(long value) {
    PlibWrapperJNI.TestMsg_Cnf_req_id_set(swigCPtr, this, value);
  }

  public long getReq_id() {
    return PlibWrapperJNI.TestMsg_Cnf_req_id_get(swigCPtr, this);
  }

  public void setLen(long value) {
    PlibWrapperJNI.TestMsg_Cnf_len_set(swigCPtr, this, value);
  }

  public long getLen() {
    return PlibWrapperJNI.TestMsg_Cnf_len_get(swigCPtr, this);
  }

  /**
   * Hands the whole array to the native setter; no limit on its length is checked in this method.
   */
  public void setData(short[] value) {
    PlibWrapperJNI.TestMsg_Cnf_data_set(swigCPtr, this, value);
  }

  public short[] getData() {
    return PlibWrapperJNI.TestMsg_Cnf_data_get(swigCPtr, this);
  }

  public TestMsg_Cnf() {
    this(PlibWrapperJNI.new_TestMsg_Cnf__SWIG_0(), true);
  }

  public TestMsg_Cnf(TestMsg_Cnf pFunc) {
    this(PlibWrapperJNI.new_TestMsg_Cnf__SWIG_1(TestMsg_Cnf.getCPtr(pFunc), pFunc), true);
  }

  public TestMsg_Cnf(Function pFunc) {
    this(PlibWrapperJNI.new_TestMsg_Cnf__SWIG_2(Function.getCPtr(pFunc), pFunc), true);
  }

  public int get_id() {
    return PlibWrapperJNI.TestMsg_Cnf_get_id(swigCPtr, this);
  }

}
