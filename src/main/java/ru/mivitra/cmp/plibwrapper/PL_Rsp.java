/*
 * Java handle for a native PL_Rsp that extends Object and adds an int rsp field, which its setter
 * and getter access natively. Offline_Rsp, Online_Rsp and Ping_Rsp extend it. delete frees this
 * level, then chains to Object.
 */
package ru.mivitra.cmp.plibwrapper;

public class PL_Rsp extends Object {
  private transient long swigCPtr;

  protected PL_Rsp(long cPtr, boolean cMemoryOwn) {
    // The upcast handle goes to the base; this class keeps its own handle for rsp access.
    super(PlibWrapperJNI.PL_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PL_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clears the inherited flag, so the base delete sees it false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_PL_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setRsp(int value) {
    PlibWrapperJNI.PL_Rsp_rsp_set(swigCPtr, this, value);
  }

  public int getRsp() {
    return PlibWrapperJNI.PL_Rsp_rsp_get(swigCPtr, this);
  }

}
