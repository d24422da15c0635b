/*
 * Wraps a native object reached through the handle in swigCPtr; every method passes that handle
 * and this wrapper to a native call in PlibWrapperJNI. The swigCMemOwn flag decides whether delete
 * frees the native object. Unlike the other wrappers here, finalize calls delete, so an owned
 * instance is also freed when it is garbage collected.
 */
package ru.mivitra.cmp.plibwrapper;

public class ObjectPtr {
  /**
   * True when this wrapper must free the native object; delete clears it before the native delete
   * runs, so a second delete frees nothing.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ObjectPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to handle 0, so native calls receive a null pointer rather than a Java
   * exception.
   */
  protected static long getCPtr(ObjectPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a delete from finalize and one from another thread cannot both free the
   * object; after the first call the handle is 0 and later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ObjectPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ObjectPtr(Object p) {
    this(PlibWrapperJNI.new_ObjectPtr__SWIG_0(Object.getCPtr(p), p), true);
  }

  public ObjectPtr(ObjectPtr p) {
    this(PlibWrapperJNI.new_ObjectPtr__SWIG_1(ObjectPtr.getCPtr(p), p), true);
  }

  public Object __deref__() {
    long cPtr = PlibWrapperJNI.ObjectPtr___deref__(swigCPtr, this);
    // The returned Object is built with ownership false, so deleting it never frees memory this
    // pointer still manages; a 0 handle becomes null.
    return (cPtr == 0) ? null : new Object(cPtr, false);
  }

  public Object release() {
    long cPtr = PlibWrapperJNI.ObjectPtr_release(swigCPtr, this);
    return (cPtr == 0) ? null : new Object(cPtr, false);
  }

  public void reset(Object p) {
    PlibWrapperJNI.ObjectPtr_reset__SWIG_0(swigCPtr, this, Object.getCPtr(p), p);
  }

  public void reset() {
    PlibWrapperJNI.ObjectPtr_reset__SWIG_1(swigCPtr, this);
  }

  public void swap(ObjectPtr p) {
    PlibWrapperJNI.ObjectPtr_swap(swigCPtr, this, ObjectPtr.getCPtr(p), p);
  }

  public Object get() {
    long cPtr = PlibWrapperJNI.ObjectPtr_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Object(cPtr, false);
  }

  public int get_id() {
    return PlibWrapperJNI.ObjectPtr_get_id(swigCPtr, this);
  }

}
