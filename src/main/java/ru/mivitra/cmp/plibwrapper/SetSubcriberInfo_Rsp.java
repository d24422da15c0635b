/*
 * Wraps a native response to the subscriber-info request, deriving from PL_Rsp and adding no
 * fields of its own, only construction, release and the id query. Each of its three public
 * constructors leaves this wrapper owning the new native object, which delete frees at most once.
 */
package ru.mivitra.cmp.plibwrapper;

public class SetSubcriberInfo_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected SetSubcriberInfo_Rsp(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.SetSubcriberInfo_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SetSubcriberInfo_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_SetSubcriberInfo_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SetSubcriberInfo_Rsp() {
    this(PlibWrapperJNI.new_SetSubcriberInfo_Rsp__SWIG_0(), true);
  }

  public SetSubcriberInfo_Rsp(SetSubcriberInfo_Rsp pPl_rsp) {
    this(PlibWrapperJNI.new_SetSubcriberInfo_Rsp__SWIG_1(SetSubcriberInfo_Rsp.getCPtr(pPl_rsp), pPl_rsp), true);
  }

  /**
   * Object here is the package's own wrapper type, not java.lang.Object, and the response is built
   * from that message's native address.
   */
  public SetSubcriberInfo_Rsp(Object pPl_rsp) {
    this(PlibWrapperJNI.new_SetSubcriberInfo_Rsp__SWIG_2(Object.getCPtr(pPl_rsp), pPl_rsp), true);
  }

  public int get_id() {
    return PlibWrapperJNI.SetSubcriberInfo_Rsp_get_id(swigCPtr, this);
  }

}
