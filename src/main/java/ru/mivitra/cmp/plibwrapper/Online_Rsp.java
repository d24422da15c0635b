/*
 * Java handle for a native Online_Rsp object that extends PL_Rsp and adds an error_msg string
 * field. The field is read and written by native calls on every access and is not cached in Java.
 * delete frees the derived object, then chains to PL_Rsp. The empty finalize leaves freeing to an
 * explicit delete.
 */
package ru.mivitra.cmp.plibwrapper;

public class Online_Rsp extends PL_Rsp {
  private transient long swigCPtr;

  protected Online_Rsp(long cPtr, boolean cMemoryOwn) {
    // The upcast handle goes to PL_Rsp; the derived handle stays here for this class's own calls.
    super(PlibWrapperJNI.Online_Rsp_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Online_Rsp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited flag is cleared first, so the chained base delete sees it false.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Online_Rsp(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Writes the string into the native object's error_msg field through JNI.
   */
  public void setError_msg(String value) {
    PlibWrapperJNI.Online_Rsp_error_msg_set(swigCPtr, this, value);
  }

  public String getError_msg() {
    return PlibWrapperJNI.Online_Rsp_error_msg_get(swigCPtr, this);
  }

  public Online_Rsp() {
    this(PlibWrapperJNI.new_Online_Rsp__SWIG_0(), true);
  }

  public Online_Rsp(Online_Rsp r) {
    this(PlibWrapperJNI.new_Online_Rsp__SWIG_1(Online_Rsp.getCPtr(r), r), true);
  }

  /**
   * Builds a native Online_Rsp from an Object's handle; null passes 0.
   */
  public Online_Rsp(Object p) {
    this(PlibWrapperJNI.new_Online_Rsp__SWIG_2(Object.getCPtr(p), p), true);
  }

  @Override
  public int get_id() {
    return PlibWrapperJNI.Online_Rsp_get_id(swigCPtr, this);
  }

}
