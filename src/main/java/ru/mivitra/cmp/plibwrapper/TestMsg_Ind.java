/*
 * Wraps a native test-message indication with a request id, length, short-array data and loop
 * flag, all reached through PlibWrapperJNI. It derives from the package's own Object wrapper
 * rather than Function, and it can copy another indication or be built from any such Object. Each
 * public constructor leaves this wrapper owning the native object, which delete frees once before
 * handing on to the base delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class TestMsg_Ind extends Object {
  private transient long swigCPtr;

  protected TestMsg_Ind(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.TestMsg_Ind_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TestMsg_Ind obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * Clears ownership before freeing and zeroes the pointer after, so repeat calls skip the native
   * free; synchronized so concurrent calls cannot both free it.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_TestMsg_Ind(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setReq_id(long value) {
    PlibWrapperJNI.TestMsg_Ind_req_id_set(swigCPtr, this, value);
  }

  public long getReq_id() {
    return PlibWrapperJNI.TestMsg_Ind_req_id_get(swigCPtr, this);
  }

  public void setLen(long value) {
    PlibWrapperJNI.TestMsg_Ind_len_set(swigCPtr, this, value);
  }

  public long getLen() {
    return PlibWrapperJNI.TestMsg_Ind_len_get(swigCPtr, this);
  }

  public void setData(short[] value) {
    PlibWrapperJNI.TestMsg_Ind_data_set(swigCPtr, this, value);
  }

  public short[] getData() {
    return PlibWrapperJNI.TestMsg_Ind_data_get(swigCPtr, this);
  }

  public void setLoop(boolean value) {
    PlibWrapperJNI.TestMsg_Ind_loop_set(swigCPtr, this, value);
  }

  public boolean getLoop() {
    return PlibWrapperJNI.TestMsg_Ind_loop_get(swigCPtr, this);
  }

  public TestMsg_Ind() {
    this(PlibWrapperJNI.new_TestMsg_Ind__SWIG_0(), true);
  }

  public TestMsg_Ind(TestMsg_Ind other) {
    this(PlibWrapperJNI.new_TestMsg_Ind__SWIG_1(TestMsg_Ind.getCPtr(other), other), true);
  }

  public TestMsg_Ind(Object pmsg) {
    this(PlibWrapperJNI.new_TestMsg_Ind__SWIG_2(Object.getCPtr(pmsg), pmsg), true);
  }

  public int get_id() {
    return PlibWrapperJNI.TestMsg_Ind_get_id(swigCPtr, this);
  }

}
