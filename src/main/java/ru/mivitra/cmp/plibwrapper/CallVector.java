/*
 * Presents a native vector of call records as a java.util List through JNI. size, get, set, clear,
 * isEmpty and removeRange map straight onto native calls, and AbstractList builds iteration and
 * the other List methods on top of them. Elements cross as native addresses wrapped in Call
 * objects. Ownership differs by method: get returns non-owning views, while set returns an owned
 * wrapper for the element it replaces. The list iterator deletes that wrapper after each write.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class CallVector  extends AbstractList<Call>  {
  /**
   * True when delete() must free the native vector; getters in CallHistory_Rsp create views with
   * false.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CallVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CallVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  CallVector(Collection<Call> other) {
    this();
    // Space is reserved once for the whole collection, so the push_back loop need not grow the
    // native vector step by step; a null collection throws before anything is pushed.
    reserve(other.size());
    for ( Call element : other ) {
      push_back(element);
    }
  }

  public CallVector() {
    this(PlibWrapperJNI.new_CallVector__SWIG_0(), true);
  }

  /**
   * Creates a new owned vector; the argument is passed to the native side as its initial capacity.
   */
  public CallVector(long initialCapacity) {
    this(PlibWrapperJNI.new_CallVector__SWIG_1(initialCapacity), true);
  }

  public CallVector(CallVector other) {
    this(PlibWrapperJNI.new_CallVector__SWIG_2(CallVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.CallVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.CallVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.CallVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.CallVector_clear(swigCPtr, this);
  }

  public void push_back(Call x) {
    PlibWrapperJNI.CallVector_push_back(swigCPtr, this, Call.getCPtr(x), x);
  }

  public Call get(int i) {
    // The returned Call does not own its element, so deleting it leaves the vector intact.
    return new Call(PlibWrapperJNI.CallVector_get(swigCPtr, this, i), false);
  }

  public Call set(int i, Call val) {
    // The returned wrapper owns the element it replaces, and that element must be deleted to free
    // it.
    return new Call(PlibWrapperJNI.CallVector_set(swigCPtr, this, i, Call.getCPtr(val), val), true);
  }

  public ListIterator<Call> listIterator(final int index) {
    // Writes made through the iterator call set and then delete the returned wrapper at once. For
    // example, setting index 2 frees the element that was at index 2.
    return new FreeingListIterator<Call>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  public int size() {
    return PlibWrapperJNI.CallVector_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    // Removes the elements in the half-open range from fromIndex to toIndex on the native side;
    // for example, 1 to 3 removes two elements.
    PlibWrapperJNI.CallVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Empty: the native vector is freed only through delete().
   */
  protected void finalize() {
  }

}
