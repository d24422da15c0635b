/*
 * Wraps a native chat avatar response that extends FS_GetFile_Rsp with a long chat_id, the same
 * Java type the request uses for that field. Getters and setters pass the held address and this
 * wrapper to PlibWrapperJNI; records from the public constructors are owned here and released only
 * by delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetChatAvatar_Rsp extends FS_GetFile_Rsp {
  private transient long swigCPtr;

  protected FS_GetChatAvatar_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.FS_GetChatAvatar_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    // swigCPtr holds this class's unconverted address, while the FS_GetFile_Rsp level keeps the
    // upcast one from FS_GetChatAvatar_Rsp_SWIGUpcast.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetChatAvatar_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetChatAvatar_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setChat_id(long value) {
    PlibWrapperJNI.FS_GetChatAvatar_Rsp_chat_id_set(swigCPtr, this, value);
  }

  public long getChat_id() {
    return PlibWrapperJNI.FS_GetChatAvatar_Rsp_chat_id_get(swigCPtr, this);
  }

  public FS_GetChatAvatar_Rsp() {
    this(PlibWrapperJNI.new_FS_GetChatAvatar_Rsp__SWIG_0(), true);
  }

  /**
   * When other is null, getCPtr yields 0, and that zero address is what the native copy receives.
   */
  public FS_GetChatAvatar_Rsp(FS_GetChatAvatar_Rsp other) {
    this(PlibWrapperJNI.new_FS_GetChatAvatar_Rsp__SWIG_1(FS_GetChatAvatar_Rsp.getCPtr(other), other), true);
  }

  public FS_GetChatAvatar_Rsp(Object other) {
    this(PlibWrapperJNI.new_FS_GetChatAvatar_Rsp__SWIG_2(Object.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetChatAvatar_Rsp_get_id(swigCPtr, this);
  }

}
