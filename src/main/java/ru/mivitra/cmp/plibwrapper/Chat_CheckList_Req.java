/*
 * Wraps a native chat check-list request whose single field, an index held as a BigInteger, is
 * read and written through PlibWrapperJNI using this wrapper's pointer. It extends Function,
 * giving that base an upcast pointer. It frees its owned native object only when delete() is
 * called.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_CheckList_Req extends Function {
  private transient long swigCPtr;

  protected Chat_CheckList_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_CheckList_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_CheckList_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_CheckList_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setIndex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_CheckList_Req_index_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getIndex() {
    return PlibWrapperJNI.Chat_CheckList_Req_index_get(swigCPtr, this);
  }

  public Chat_CheckList_Req() {
    this(PlibWrapperJNI.new_Chat_CheckList_Req__SWIG_0(), true);
  }

  public Chat_CheckList_Req(Chat_CheckList_Req src) {
    this(PlibWrapperJNI.new_Chat_CheckList_Req__SWIG_1(Chat_CheckList_Req.getCPtr(src), src), true);
  }

  /**
   * Creates an owned request from any Function wrapper; a null source sends pointer 0.
   */
  public Chat_CheckList_Req(Function src) {
    this(PlibWrapperJNI.new_Chat_CheckList_Req__SWIG_2(Function.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_CheckList_Req_get_id(swigCPtr, this);
  }

}
