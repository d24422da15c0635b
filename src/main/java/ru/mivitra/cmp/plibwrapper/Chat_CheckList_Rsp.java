/*
 * Wraps a native check-list response that has no fields of its own. Besides construction and
 * deletion it exposes only get_id(); anything else comes from PL_Rsp.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_CheckList_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_CheckList_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_CheckList_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_CheckList_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * Frees the native object only while this wrapper owns it, then zeroes the pointer and lets
   * PL_Rsp run its own delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_CheckList_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Chat_CheckList_Rsp() {
    this(PlibWrapperJNI.new_Chat_CheckList_Rsp__SWIG_0(), true);
  }

  public Chat_CheckList_Rsp(Chat_CheckList_Rsp src) {
    this(PlibWrapperJNI.new_Chat_CheckList_Rsp__SWIG_1(Chat_CheckList_Rsp.getCPtr(src), src), true);
  }

  public Chat_CheckList_Rsp(Object src) {
    this(PlibWrapperJNI.new_Chat_CheckList_Rsp__SWIG_2(Object.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_CheckList_Rsp_get_id(swigCPtr, this);
  }

}
