/*
 * Upload response carrying chat_id alongside the FS_PutFile_Rsp fields; its values live in native
 * memory and are reached through swigCPtr on every call. Its constructors create owned native
 * objects, the last one from a package Object instance, and get_id() reads an int from native
 * code.
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_PutChatAvatar_Rsp extends FS_PutFile_Rsp {
  private transient long swigCPtr;

  protected FS_PutChatAvatar_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_PutChatAvatar_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_PutChatAvatar_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only by an explicit delete()
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_PutChatAvatar_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * this is passed along with the pointer so the Java object stays reachable while native code
   * works on its memory.
   */
  public void setChat_id(long value) {
    PlibWrapperJNI.FS_PutChatAvatar_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public long getChat_id() {
    return PlibWrapperJNI.FS_PutChatAvatar_Rsp_chat_id_get(swigCPtr, this);
  }

  public FS_PutChatAvatar_Rsp() {
    this(PlibWrapperJNI.new_FS_PutChatAvatar_Rsp__SWIG_0(), true);
  }

  public FS_PutChatAvatar_Rsp(FS_PutChatAvatar_Rsp other) {
    this(PlibWrapperJNI.new_FS_PutChatAvatar_Rsp__SWIG_1(FS_PutChatAvatar_Rsp.getCPtr(other), other), true);
  }

  public FS_PutChatAvatar_Rsp(Object base) {
    this(PlibWrapperJNI.new_FS_PutChatAvatar_Rsp__SWIG_2(Object.getCPtr(base), base), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_PutChatAvatar_Rsp_get_id(swigCPtr, this);
  }

}
