/*
 * Wraps a native request as a Function subclass carrying an index and a short reports value, both
 * accessed through JNI on the stored address. The empty, copy and Function-based constructors
 * yield owned instances, and delete() frees the native object in this class before calling the
 * superclass.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_GetList_Req extends Function {
  /**
   * Address of the native object of this type, separate from the upcast address held by the
   * superclass; 0 once deleted.
   */
  private transient long swigCPtr;

  protected Chat_GetList_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_GetList_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_GetList_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership before freeing keeps a repeated delete() from freeing twice.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_GetList_Req(swigCPtr);
      }
      // A zero address lets later delete() calls skip this block and go straight to the
      // superclass.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setIndex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_GetList_Req_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getIndex() {
    return PlibWrapperJNI.Chat_GetList_Req_index_get(swigCPtr, this);
  }

  public void setReports(short value) {
    PlibWrapperJNI.Chat_GetList_Req_reports_set(swigCPtr, this, value);
  }

  public short getReports() {
    return PlibWrapperJNI.Chat_GetList_Req_reports_get(swigCPtr, this);
  }

  public Chat_GetList_Req() {
    this(PlibWrapperJNI.new_Chat_GetList_Req__SWIG_0(), true);
  }

  public Chat_GetList_Req(Chat_GetList_Req arg0) {
    this(PlibWrapperJNI.new_Chat_GetList_Req__SWIG_1(Chat_GetList_Req.getCPtr(arg0), arg0), true);
  }

  public Chat_GetList_Req(Function f) {
    this(PlibWrapperJNI.new_Chat_GetList_Req__SWIG_2(Function.getCPtr(f), f), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_GetList_Req_get_id(swigCPtr, this);
  }

}
