/*
 * Wraps a native test-message request with a request id, length, short-array data and loop flag,
 * the same fields as the indication form but deriving from Function. Setters and getters go
 * straight to PlibWrapperJNI with the native pointer, and len is stored on its own rather than
 * computed from the data array here.
 */
package ru.mivitra.cmp.plibwrapper;

public class TestMsg_Req extends Function {
  private transient long swigCPtr;

  protected TestMsg_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.TestMsg_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TestMsg_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Empty, so garbage collection alone never releases the native request; call delete.
   */
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_TestMsg_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setReq_id(long value) {
    PlibWrapperJNI.TestMsg_Req_req_id_set(swigCPtr, this, value);
  }

  public long getReq_id() {
    return PlibWrapperJNI.TestMsg_Req_req_id_get(swigCPtr, this);
  }

  public void setLen(long value) {
    PlibWrapperJNI.TestMsg_Req_len_set(swigCPtr, this, value);
  }

  public long getLen() {
    return PlibWrapperJNI.TestMsg_Req_len_get(swigCPtr, this);
  }

  public void setData(short[] value) {
    PlibWrapperJNI.TestMsg_Req_data_set(swigCPtr, this, value);
  }

  public short[] getData() {
    return PlibWrapperJNI.TestMsg_Req_data_get(swigCPtr, this);
  }

  public void setLoop(boolean value) {
    PlibWrapperJNI.TestMsg_Req_loop_set(swigCPtr, this, value);
  }

  public boolean getLoop() {
    return PlibWrapperJNI.TestMsg_Req_loop_get(swigCPtr, this);
  }

  public TestMsg_Req() {
    this(PlibWrapperJNI.new_TestMsg_Req__SWIG_0(), true);
  }

  public TestMsg_Req(TestMsg_Req pFunc) {
    this(PlibWrapperJNI.new_TestMsg_Req__SWIG_1(TestMsg_Req.getCPtr(pFunc), pFunc), true);
  }

  /**
   * Builds a request from a generic Function's native object; the new native object is owned here
   * and freed by delete.
   */
  public TestMsg_Req(Function pFunc) {
    this(PlibWrapperJNI.new_TestMsg_Req__SWIG_2(Function.getCPtr(pFunc), pFunc), true);
  }

  public int get_id() {
    return PlibWrapperJNI.TestMsg_Req_get_id(swigCPtr, this);
  }

}
