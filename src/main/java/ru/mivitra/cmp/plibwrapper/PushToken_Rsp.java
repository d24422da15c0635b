/*
 * Java handle for a native PushToken_Rsp, a PL_Rsp subtype with only an id accessor; memory is
 * owned when built by a public constructor and freed once by delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class PushToken_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected PushToken_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.PushToken_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PushToken_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_PushToken_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PushToken_Rsp() {
    this(PlibWrapperJNI.new_PushToken_Rsp__SWIG_0(), true);
  }

  /**
   * Copies oth's native object; PushToken_Rsp.getCPtr turns a null oth into pointer 0 before the
   * call.
   */
  public PushToken_Rsp(PushToken_Rsp oth) {
    this(PlibWrapperJNI.new_PushToken_Rsp__SWIG_1(PushToken_Rsp.getCPtr(oth), oth), true);
  }

  public PushToken_Rsp(Object parent) {
    this(PlibWrapperJNI.new_PushToken_Rsp__SWIG_2(Object.getCPtr(parent), parent), true);
  }

  public int get_id() {
    return PlibWrapperJNI.PushToken_Rsp_get_id(swigCPtr, this);
  }

}
