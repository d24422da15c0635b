/*
 * Wraps a native TestMsg_Rsp record for Java: each getter and setter passes the stored native
 * pointer to PlibWrapperJNI, so req_id, len and data live only on the native side. The public
 * constructors allocate a new native instance and mark it as owned, and delete() frees it once
 * before letting the PL_Rsp base drop its own pointer. Because finalize() is empty, that memory is
 * released only by an explicit delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class TestMsg_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected TestMsg_Rsp(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer converted to its own type, while this class keeps the
    // original for its own native calls.
    super(PlibWrapperJNI.TestMsg_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TestMsg_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete() cannot free the same
        // memory again.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_TestMsg_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setReq_id(long value) {
    PlibWrapperJNI.TestMsg_Rsp_req_id_set(swigCPtr, this, value);
  }

  public long getReq_id() {
    return PlibWrapperJNI.TestMsg_Rsp_req_id_get(swigCPtr, this);
  }

  public void setLen(long value) {
    PlibWrapperJNI.TestMsg_Rsp_len_set(swigCPtr, this, value);
  }

  public long getLen() {
    return PlibWrapperJNI.TestMsg_Rsp_len_get(swigCPtr, this);
  }

  public void setData(short[] value) {
    PlibWrapperJNI.TestMsg_Rsp_data_set(swigCPtr, this, value);
  }

  public short[] getData() {
    return PlibWrapperJNI.TestMsg_Rsp_data_get(swigCPtr, this);
  }

  public TestMsg_Rsp() {
    this(PlibWrapperJNI.new_TestMsg_Rsp__SWIG_0(), true);
  }

  public TestMsg_Rsp(TestMsg_Rsp obj) {
    this(PlibWrapperJNI.new_TestMsg_Rsp__SWIG_1(TestMsg_Rsp.getCPtr(obj), obj), true);
  }

  public TestMsg_Rsp(Object base) {
    this(PlibWrapperJNI.new_TestMsg_Rsp__SWIG_2(Object.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.TestMsg_Rsp_get_id(swigCPtr, this);
  }

}
