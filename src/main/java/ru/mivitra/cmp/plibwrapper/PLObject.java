/*
 * Java handle for a native PLObject with only an id getter. The wrapper owns the object when
 * swigCMemOwn is set. The empty finalize means only delete frees it.
 */
package ru.mivitra.cmp.plibwrapper;

public class PLObject {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PLObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PLObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  /**
   * Synchronized; the zeroed handle makes repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_PLObject(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reads the id from the native object through its handle.
   */
  public int get_id() {
    return PlibWrapperJNI.PLObject_get_id(swigCPtr, this);
  }

}
