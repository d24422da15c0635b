/*
 * Java handle to a native response object reached through PlibWrapperJNI. The native address lives
 * in swigCPtr, and each accessor passes it, together with this, to a native call that reads or
 * writes the object's fields directly.
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

public class Chat_ReadAll_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Chat_ReadAll_Rsp(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted to its own type by the native upcast, while this
    // class keeps the original address for its own calls.
    super(PlibWrapperJNI.Chat_ReadAll_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Chat_ReadAll_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  /**
   * Ownership is cleared before the native free and the address is zeroed after it, so a second
   * call frees nothing; the base class then releases its own part.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Chat_ReadAll_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(BigInteger value) {
    PlibWrapperJNI.Chat_ReadAll_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public BigInteger getChat_id() {
    return PlibWrapperJNI.Chat_ReadAll_Rsp_chat_id_get(swigCPtr, this);
  }

  public Chat_ReadAll_Rsp() {
    this(PlibWrapperJNI.new_Chat_ReadAll_Rsp__SWIG_0(), true);
  }

  public Chat_ReadAll_Rsp(Chat_ReadAll_Rsp other) {
    this(PlibWrapperJNI.new_Chat_ReadAll_Rsp__SWIG_1(Chat_ReadAll_Rsp.getCPtr(other), other), true);
  }

  public Chat_ReadAll_Rsp(Object kwargs) {
    this(PlibWrapperJNI.new_Chat_ReadAll_Rsp__SWIG_2(Object.getCPtr(kwargs), kwargs), true);
  }

  public int get_id() {
    return PlibWrapperJNI.Chat_ReadAll_Rsp_get_id(swigCPtr, this);
  }

}
