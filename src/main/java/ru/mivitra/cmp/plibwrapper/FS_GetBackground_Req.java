/*
 * Wraps a native background request that extends FS_GetFile_Req with a file_name string, accessed
 * through PlibWrapperJNI calls that take the held address and this wrapper. Public constructors
 * create records that this wrapper owns until delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class FS_GetBackground_Req extends FS_GetFile_Req {
  private transient long swigCPtr;

  protected FS_GetBackground_Req(long cPtr, boolean cMemoryOwn) {
    // The superclass stores the address after FS_GetBackground_Req_SWIGUpcast converts it to the
    // FS_GetFile_Req view; this class keeps the original address for its own calls.
    super(PlibWrapperJNI.FS_GetBackground_Req_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FS_GetBackground_Req obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_FS_GetBackground_Req(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Call this before delete(): afterwards swigCPtr is 0, and that zero address is what the native
   * setter would receive.
   */
  public void setFile_name(String value) {
    PlibWrapperJNI.FS_GetBackground_Req_file_name_set(swigCPtr, this, value);
  }

  public String getFile_name() {
    return PlibWrapperJNI.FS_GetBackground_Req_file_name_get(swigCPtr, this);
  }

  public FS_GetBackground_Req() {
    this(PlibWrapperJNI.new_FS_GetBackground_Req__SWIG_0(), true);
  }

  public FS_GetBackground_Req(FS_GetBackground_Req other) {
    this(PlibWrapperJNI.new_FS_GetBackground_Req__SWIG_1(FS_GetBackground_Req.getCPtr(other), other), true);
  }

  public FS_GetBackground_Req(Function other) {
    this(PlibWrapperJNI.new_FS_GetBackground_Req__SWIG_2(Function.getCPtr(other), other), true);
  }

  public int get_id() {
    return PlibWrapperJNI.FS_GetBackground_Req_get_id(swigCPtr, this);
  }

}
