/*
 * Wraps a native request as a Function subclass with a single index field, accessed through JNI on
 * the stored address. Instances built by the public constructors own their native memory until
 * delete() frees it, first here and then in the superclass.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetListEx_Req extends Function {
  /**
   * Native address of this type; the superclass keeps the upcast address and 0 means released.
   */
  private transient long swigCPtr;

  protected Chat_GetListEx_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetListEx_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetListEx_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Dropping ownership before the free makes repeated delete() calls harmless for this part.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetListEx_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setIndex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetListEx_Req_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getIndex() {
    return PlibWrapperJNI.Chat_GetListEx_Req_index_get(swigCPtr, this);
  }

  public Chat_GetListEx_Req() {
    this(PlibWrapperJNI.new_Chat_GetListEx_Req__SWIG_0(), true);
  }

  public Chat_GetListEx_Req(Chat_GetListEx_Req arg0) {
    this(PlibWrapperJNI.new_Chat_GetListEx_Req__SWIG_1(Chat_GetListEx_Req.getCPtr(arg0), arg0), true);
  }

  /**
   * Converts a Function into a new owned request by passing its native address, 0 for null.
   */
  public Chat_GetListEx_Req(Function f) {
    this(PlibWrapperJNI.new_Chat_GetListEx_Req__SWIG_2(Function.getCPtr(f), f), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetListEx_Req_get_id(swigCPtr, this);
  }

}
