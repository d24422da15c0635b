/*
 * Wraps a native chat avatar request that extends FS_GetFile_Req with a chat_id, held as a Java
 * long and passed through PlibWrapperJNI with the held address. Public constructors allocate
 * records that this wrapper owns and frees only in delete(), which then runs FS_GetFile_Req's
 * delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetChatAvatar_Req extends FS_GetFile_Req {
  private transient long swigCPtr;

  protected FS_GetChatAvatar_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetChatAvatar_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetChatAvatar_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership check keeps borrowed records, wrapped through the protected constructor with
      // false, from being freed here.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetChatAvatar_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(long value) {
    PlibWrapperJNI.FS_GetChatAvatar_Req_chat_id_set(swigCPtr, this, value);
  }

  public long getChat_id() {
    return PlibWrapperJNI.FS_GetChatAvatar_Req_chat_id_get(swigCPtr, this);
  }

  public FS_GetChatAvatar_Req() {
    this(PlibWrapperJNI.new_FS_GetChatAvatar_Req__SWIG_0(), true);
  }

  public FS_GetChatAvatar_Req(FS_GetChatAvatar_Req other) {
    this(PlibWrapperJNI.new_FS_GetChatAvatar_Req__SWIG_1(FS_GetChatAvatar_Req.getCPtr(other), other), true);
  }

  /**
   * Builds an owned record from any Function wrapper by passing that wrapper's base address.
   */
  public FS_GetChatAvatar_Req(Function other) {
    this(PlibWrapperJNI.new_FS_GetChatAvatar_Req__SWIG_2(Function.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetChatAvatar_Req_get_id(swigCPtr, this);
  }

}
