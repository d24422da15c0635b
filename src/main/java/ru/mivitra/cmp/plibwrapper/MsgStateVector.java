/*
 * Presents a native vector of MsgState as a java.util List. size, get, set and removeRange forward
 * to PlibWrapperJNI, and AbstractList supplies the rest. Elements read with get are non-owning
 * wrappers. set returns the displaced element as an owning wrapper that the caller must delete.
 * listIterator hands FreeingListIterator a callback that does this deletion.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class MsgStateVector extends AbstractList<MsgState> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MsgStateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MsgStateVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_MsgStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Requests capacity for all elements, then appends each one by pointer in iteration order.
   */
  MsgStateVector(Collection<MsgState> initialElements) {
    this();
    reserve(initialElements.size());
    for (final MsgState e : initialElements) {
      push_back(e);
    }
  }

  public MsgStateVector() {
    this(PlibWrapperJNI.new_MsgStateVector__SWIG_0(), true);
  }

  public MsgStateVector(long n) {
    this(PlibWrapperJNI.new_MsgStateVector__SWIG_1(n), true);
  }

  public MsgStateVector(MsgStateVector x) {
    this(PlibWrapperJNI.new_MsgStateVector__SWIG_2(MsgStateVector.getCPtr(x), x), true);
  }

  public long capacity() {
    return PlibWrapperJNI.MsgStateVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.MsgStateVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.MsgStateVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.MsgStateVector_clear(swigCPtr, this);
  }

  public void push_back(MsgState x) {
    PlibWrapperJNI.MsgStateVector_push_back(swigCPtr, this, MsgState.getCPtr(x), x);
  }

  public MsgState get(int i) {
    // The result is built with ownership false, so delete() on it frees nothing.
    return new MsgState(PlibWrapperJNI.MsgStateVector_get(swigCPtr, this, i), false);
  }

  public MsgState set(int i, MsgState val) {
    // The returned MsgState is built with ownership true, so it stays allocated until delete() is
    // called on it.
    return new MsgState(PlibWrapperJNI.MsgStateVector_set(swigCPtr, this, i, MsgState.getCPtr(val), val), true);
  }

  public ListIterator<MsgState> listIterator(final int index) {
    // The callback takes an index and an element, stores the element with set, and immediately
    // deletes the owning wrapper that set returns.
    return new FreeingListIterator<MsgState>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  public int size() {
    return PlibWrapperJNI.MsgStateVector_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    PlibWrapperJNI.MsgStateVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
