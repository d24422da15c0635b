/*
 * Wraps the native response to an add-numbers request, with chat id and hindex fields, each read
 * or written by handing this wrapper's pointer to PlibWrapperJNI. It extends PL_Rsp, whose part is
 * built from an upcast pointer, while this class keeps the original pointer for its own calls.
 */
package ru.mivitra.cmp.plibwrapper;

public class Chat_AddNum_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_AddNum_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Chat_AddNum_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_AddNum_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * Once swigCPtr is zero, later getters and setters pass a zero pointer to the native side.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_AddNum_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_AddNum_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_AddNum_Rsp_chat_id_get(swigCPtr, this);
  }

  public void setHindex(java.math.BigInteger value) {
    PlibWrapperJNI.Chat_AddNum_Rsp_hindex_set(swigCPtr, this, value);
  }

  public java.math.BigInteger getHindex() {
    return PlibWrapperJNI.Chat_AddNum_Rsp_hindex_get(swigCPtr, this);
  }

  public Chat_AddNum_Rsp() {
    this(PlibWrapperJNI.new_Chat_AddNum_Rsp__SWIG_0(), true);
  }

  /**
   * Copies from another response. The copy is owned by the new wrapper and must be deleted
   * separately.
   */
  public Chat_AddNum_Rsp(Chat_AddNum_Rsp src) {
    this(PlibWrapperJNI.new_Chat_AddNum_Rsp__SWIG_1(Chat_AddNum_Rsp.getCPtr(src), src), true);
  }

  public Chat_AddNum_Rsp(Object src) {
    this(PlibWrapperJNI.new_Chat_AddNum_Rsp__SWIG_2(Object.getCPtr(src), src), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_AddNum_Rsp_get_id(swigCPtr, this);
  }

}
