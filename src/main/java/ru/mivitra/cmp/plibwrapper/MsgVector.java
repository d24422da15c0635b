/*
 * Exposes a native vector of Msg elements as a java.util.List. Each read, write, size and append
 * call goes straight through PlibWrapperJNI with the stored pointer. AbstractList builds
 * iteration, equality and sublists on top of get, set, size and removeRange. Native memory is
 * released only by delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class MsgVector extends AbstractList<Msg> {
  /**
   * Address of the native vector; it is zero after delete(), and getCPtr also maps a null wrapper
   * to zero.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected MsgVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MsgVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so repeated delete() calls free the vector
        // at most once.
        swigCMemOwn = false;
        PlibWrapperJNI.delete_MsgVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves room for collection.size() elements, then appends each element in iteration order; an
   * empty collection gives an empty vector.
   */
  MsgVector(Collection<Msg> collection) {
    this();
    reserve(collection.size());
    for (Msg e : collection)
      push_back(e);
  }

  public MsgVector() {
    this(PlibWrapperJNI.new_MsgVector__SWIG_0(), true);
  }

  public MsgVector(long n) {
    this(PlibWrapperJNI.new_MsgVector__SWIG_1(n), true);
  }

  public MsgVector(MsgVector other) {
    this(PlibWrapperJNI.new_MsgVector__SWIG_2(getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.MsgVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.MsgVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.MsgVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.MsgVector_clear(swigCPtr, this);
  }

  public void push_back(Msg x) {
    PlibWrapperJNI.MsgVector_push_back(swigCPtr, this, Msg.getCPtr(x), x);
  }

  public Msg get(int i) {
    return new Msg(PlibWrapperJNI.MsgVector_get(swigCPtr, this, i), false);
  }

  public Msg set(int i, Msg val) {
    return new Msg(PlibWrapperJNI.MsgVector_set(swigCPtr, this, i, Msg.getCPtr(val), val), true);
  }

  public ListIterator<Msg> listIterator(final int index) {
    // Writes made through the iterator go through set(i, e), and the owned wrapper that set
    // returns is deleted at once.
    return new FreeingListIterator<Msg>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  public int size() {
    return PlibWrapperJNI.MsgVector_size(swigCPtr, this);
  }

  public void removeRange(int i, int j) {
    PlibWrapperJNI.MsgVector_removeRange(swigCPtr, this, i, j);
  }

}
