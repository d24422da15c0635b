/*
 * Presents a native vector of this package's Number wrappers as a java.util.List, with each
 * operation forwarded through PlibWrapperJNI on the stored pointer. add and remove(int) are not
 * overridden, so AbstractList makes them throw UnsupportedOperationException. Elements are
 * appended with push_back and ranges are removed through removeRange, which subList(...).clear()
 * also reaches.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class NumberVector extends AbstractList<Number> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NumberVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NumberVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization frees nothing; native memory is returned only through delete(), and only when
   * this wrapper owns it.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_NumberVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  NumberVector(Collection<Number> collection) {
    this();
    reserve(collection.size());
    for (Number e : collection)
      push_back(e);
  }

  public NumberVector() {
    this(PlibWrapperJNI.new_NumberVector__SWIG_0(), true);
  }

  public NumberVector(long n) {
    this(PlibWrapperJNI.new_NumberVector__SWIG_1(n), true);
  }

  public NumberVector(NumberVector other) {
    this(PlibWrapperJNI.new_NumberVector__SWIG_2(getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.NumberVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.NumberVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.NumberVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.NumberVector_clear(swigCPtr, this);
  }

  public void push_back(Number x) {
    PlibWrapperJNI.NumberVector_push_back(swigCPtr, this, Number.getCPtr(x), x);
  }

  /**
   * The element wrapper is built with ownership false, so calling delete() on it leaves the
   * vector's element in place.
   */
  public Number get(int i) {
    return new Number(PlibWrapperJNI.NumberVector_get(swigCPtr, this, i), false);
  }

  /**
   * The returned wrapper is created as owned, so the caller must delete() it to free its native
   * memory.
   */
  public Number set(int i, Number val) {
    return new Number(PlibWrapperJNI.NumberVector_set(swigCPtr, this, i, Number.getCPtr(val), val), true);
  }

  public ListIterator<Number> listIterator(final int index) {
    return new FreeingListIterator<Number>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  public int size() {
    return PlibWrapperJNI.NumberVector_size(swigCPtr, this);
  }

  public void removeRange(int i, int j) {
    PlibWrapperJNI.NumberVector_removeRange(swigCPtr, this, i, j);
  }

}
