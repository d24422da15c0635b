/*
 * Exposes a native vector of integers as a java.util List of BigInteger. size, get, set and
 * removeRange forward to PlibWrapperJNI, and AbstractList builds iteration, equality and sublists
 * on top of them. Appending goes through push_back, because add is not overridden and AbstractList
 * rejects it with UnsupportedOperationException. Native memory is freed only by delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;
import java.util.AbstractList;
import java.util.Collection;

public class LongVector extends AbstractList<BigInteger> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected LongVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LongVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_LongVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates an empty owned vector, requests capacity for every element up front, then appends the
   * elements one by one in iteration order. A null collection fails at the size() call.
   */
  LongVector(Collection<BigInteger> initialElements) {
    this();
    reserve(initialElements.size());
    for (final BigInteger e : initialElements) {
      push_back(e);
    }
  }

  public LongVector() {
    this(PlibWrapperJNI.new_LongVector__SWIG_0(), true);
  }

  public LongVector(long n) {
    this(PlibWrapperJNI.new_LongVector__SWIG_1(n), true);
  }

  public LongVector(LongVector x) {
    this(PlibWrapperJNI.new_LongVector__SWIG_2(LongVector.getCPtr(x), x), true);
  }

  public long capacity() {
    return PlibWrapperJNI.LongVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.LongVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.LongVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.LongVector_clear(swigCPtr, this);
  }

  public void push_back(BigInteger x) {
    PlibWrapperJNI.LongVector_push_back(swigCPtr, this, x);
  }

  public BigInteger get(int i) {
    return PlibWrapperJNI.LongVector_get(swigCPtr, this, i);
  }

  public BigInteger set(int i, BigInteger val) {
    return PlibWrapperJNI.LongVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return PlibWrapperJNI.LongVector_size(swigCPtr, this);
  }

  /**
   * Made public here. AbstractList also reaches it when a subList is cleared, with fromIndex
   * inclusive and toIndex exclusive.
   */
  public void removeRange(int fromIndex, int toIndex) {
    PlibWrapperJNI.LongVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
