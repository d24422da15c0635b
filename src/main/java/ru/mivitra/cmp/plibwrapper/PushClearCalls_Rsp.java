/*
 * Java handle for a native PushClearCalls_Rsp under PL_Rsp; the protected constructor hands the
 * base class an upcast pointer while keeping the derived one here, and delete() must be called
 * explicitly since finalize does nothing.
 */
package ru.mivitra.cmp.plibwrapper;

public class PushClearCalls_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected PushClearCalls_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.PushClearCalls_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PushClearCalls_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_PushClearCalls_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PushClearCalls_Rsp() {
    this(PlibWrapperJNI.new_PushClearCalls_Rsp__SWIG_0(), true);
  }

  public PushClearCalls_Rsp(PushClearCalls_Rsp oth) {
    this(PlibWrapperJNI.new_PushClearCalls_Rsp__SWIG_1(PushClearCalls_Rsp.getCPtr(oth), oth), true);
  }

  /**
   * Object here is this package's wrapper class, not java.lang.Object, which has no getCPtr; the
   * new native response is built from the parent's pointer and is owned by this wrapper.
   */
  public PushClearCalls_Rsp(Object parent) {
    this(PlibWrapperJNI.new_PushClearCalls_Rsp__SWIG_2(Object.getCPtr(parent), parent), true);
  }

  public int get_id() {
    return PlibWrapperJNI.PushClearCalls_Rsp_get_id(swigCPtr, this);
  }

}
