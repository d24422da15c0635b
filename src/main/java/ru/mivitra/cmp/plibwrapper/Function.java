/*
 * Wraps a native object that the request classes extend; delete() frees it only when owned and
 * then passes on to PLObject.delete().
 */
package ru.mivitra.cmp.plibwrapper;

public class Function extends PLObject {
  private transient long swigCPtr;

  protected Function(long cPtr, boolean cMemoryOwn) {
    super(PlibWrapperJNI.Function_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Function obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    // A zero pointer means the object is already deleted, so a second call only reaches the
    // superclass.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_Function(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

}
