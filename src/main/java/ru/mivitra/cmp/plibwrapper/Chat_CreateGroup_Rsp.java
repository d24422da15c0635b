/*
 * Wraps the native response to a create-group request: chat id and hindex as BigInteger, a
 * creation time as a String, and the numbers as a StringVector. Each accessor hands this wrapper's
 * pointer to PlibWrapperJNI. The constructor gives PL_Rsp an upcast pointer while keeping the
 * original for these calls. delete() frees the native object once if it is owned, then defers to
 * PL_Rsp.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_CreateGroup_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_CreateGroup_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_CreateGroup_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_CreateGroup_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_CreateGroup_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_CreateGroup_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_CreateGroup_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setHindex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_CreateGroup_Rsp_hindex_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getHindex() {
    return PlibWrapperJNI.Chat_CreateGroup_Rsp_hindex_get(swigCPtr, this);
  }

  public void setCreate_dt(String value) {
    PlibWrapperJNI.Chat_CreateGroup_Rsp_create_dt_set(swigCPtr, this, value);
  }

  /**
   * create_dt is returned exactly as the native side holds it; no parsing or conversion happens
   * here.
   */
  public String getCreate_dt() {
    return PlibWrapperJNI.Chat_CreateGroup_Rsp_create_dt_get(swigCPtr, this);
  }

  public void setNumbers(StringVector value) {
    // Sends the vector's raw pointer, 0 for null, together with the vector object.
    PlibWrapperJNI.Chat_CreateGroup_Rsp_numbers_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringVector getNumbers() {
    long cPtr = PlibWrapperJNI.Chat_CreateGroup_Rsp_numbers_get(swigCPtr, this);
    // Wraps a non-zero pointer without ownership, so the vector's own delete() does not free the
    // response's storage.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public Chat_CreateGroup_Rsp() {
    this(PlibWrapperJNI.new_Chat_CreateGroup_Rsp__SWIG_0(), true);
  }

  public Chat_CreateGroup_Rsp(Chat_CreateGroup_Rsp src) {
    this(PlibWrapperJNI.new_Chat_CreateGroup_Rsp__SWIG_1(Chat_CreateGroup_Rsp.getCPtr(src), src), true);
  }

  public Chat_CreateGroup_Rsp(Object src) {
    this(PlibWrapperJNI.new_Chat_CreateGroup_Rsp__SWIG_2(Object.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_CreateGroup_Rsp_get_id(swigCPtr, this);
  }

}
