/*
 * Upload request that adds chat_id to the FS_PutFile_Req fields, held in native memory and reached
 * through swigCPtr. Public constructors allocate an owned native object that is empty, copied from
 * another instance or built from a Function. delete() frees it and then runs the parent deletes.
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_PutChatAvatar_Req extends FS_PutFile_Req {
  /**
   * Address of the native object as this class sees it; it is 0 after delete(), after which the
   * getters and setters pass 0 to native code.
   */
  private transient long swigCPtr;

  protected FS_PutChatAvatar_Req(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_PutChatAvatar_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_PutChatAvatar_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_PutChatAvatar_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(long value) {
    PlibWrapperJNI.FS_PutChatAvatar_Req_chat_id_set(swigCPtr, this, value);
  }

  public long getChat_id() {
    return PlibWrapperJNI.FS_PutChatAvatar_Req_chat_id_get(swigCPtr, this);
  }

  public FS_PutChatAvatar_Req() {
    this(PlibWrapperJNI.new_FS_PutChatAvatar_Req__SWIG_0(), true);
  }

  public FS_PutChatAvatar_Req(FS_PutChatAvatar_Req other) {
    this(PlibWrapperJNI.new_FS_PutChatAvatar_Req__SWIG_1(FS_PutChatAvatar_Req.getCPtr(other), other), true);
  }

  public FS_PutChatAvatar_Req(Function base) {
    this(PlibWrapperJNI.new_FS_PutChatAvatar_Req__SWIG_2(Function.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_PutChatAvatar_Req_get_id(swigCPtr, this);
  }

}
