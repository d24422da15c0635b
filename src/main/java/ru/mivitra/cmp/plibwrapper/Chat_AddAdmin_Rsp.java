/*
 * Wraps the native response to an add-admin request, exposing chat id and hindex as BigInteger
 * values read and written through PlibWrapperJNI with this wrapper's pointer. The constructor
 * passes an upcast pointer to PL_Rsp but keeps the original for its own calls. delete() clears
 * this pointer and the ownership flag before handing on to the parent's delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_AddAdmin_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_AddAdmin_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_AddAdmin_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_AddAdmin_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_AddAdmin_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_AddAdmin_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_AddAdmin_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setHindex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_AddAdmin_Rsp_hindex_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getHindex() {
    return PlibWrapperJNI.Chat_AddAdmin_Rsp_hindex_get(swigCPtr, this);
  }

  public Chat_AddAdmin_Rsp() {
    this(PlibWrapperJNI.new_Chat_AddAdmin_Rsp__SWIG_0(), true);
  }

  public Chat_AddAdmin_Rsp(Chat_AddAdmin_Rsp src) {
    this(PlibWrapperJNI.new_Chat_AddAdmin_Rsp__SWIG_1(Chat_AddAdmin_Rsp.getCPtr(src), src), true);
  }

  /**
   * Object here is this package's wrapper type, not java.lang.Object, since it supplies getCPtr.
   * The new response is built from that base pointer and is owned by this wrapper.
   */
  public Chat_AddAdmin_Rsp(Object src) {
    this(PlibWrapperJNI.new_Chat_AddAdmin_Rsp__SWIG_2(Object.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_AddAdmin_Rsp_get_id(swigCPtr, this);
  }

}
