/*
 * Presents a native vector of strings as a java.util List by implementing AbstractList's get, set,
 * size and removeRange on top of JNI calls, plus push_back for appending. Inherited list
 * operations such as iteration and contains go through those methods, so each element access is a
 * native call. The public constructors leave this wrapper owning the native vector, and delete
 * frees it once.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;

public class StringVector extends AbstractList<String> {
  private transient long swigCPtr;
  /**
   * Whether delete should free the native vector; false for a wrapper around a vector owned
   * elsewhere.
   */
  protected transient boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Package-private bulk constructor: it reserves room for the whole collection first so the
   * appends need not grow the vector step by step, then pushes items in iteration order. A null
   * collection throws NullPointerException at size().
   */
  StringVector(Collection<String> collection) {
    this();
    reserve(collection.size());
    for (String item: collection)
      push_back(item);
  }

  public StringVector() {
    this(PlibWrapperJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(long n) {
    this(PlibWrapperJNI.new_StringVector__SWIG_1(n), true);
  }

  public StringVector(StringVector other) {
    this(PlibWrapperJNI.new_StringVector__SWIG_2(StringVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.StringVector_clear(swigCPtr, this);
  }

  public void push_back(String x) {
    PlibWrapperJNI.StringVector_push_back(swigCPtr, this, x);
  }

  public String get(int i) {
    return PlibWrapperJNI.StringVector_get(swigCPtr, this, i);
  }

  public String set(int i, String val) {
    return PlibWrapperJNI.StringVector_set(swigCPtr, this, i, val);
  }

  public int size() {
    return PlibWrapperJNI.StringVector_size(swigCPtr, this);
  }

  /**
   * Removes elements from fromIndex up to but not including toIndex, as AbstractList defines;
   * subList(...).clear() reaches the native side through this method.
   */
  @Override
  public void removeRange(int fromIndex, int toIndex) {
    PlibWrapperJNI.StringVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
