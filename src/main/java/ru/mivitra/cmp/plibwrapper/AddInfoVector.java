/*
 * Presents a native vector of AddInfo records as a java.util List. Size, get, set, clear and
 * removeRange call PlibWrapperJNI directly, and AbstractList builds iteration on top of them.
 * Wrappers returned by get are non-owning views, while set returns an owned wrapper. Ownership of
 * the vector itself follows the same swigCMemOwn and delete rules as AddInfo.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class AddInfoVector extends AbstractList<AddInfo> {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AddInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AddInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Frees the native vector only when owned; calling it again does nothing because the pointer is
   * zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_AddInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves room for the whole collection before appending, then appends each element with
   * push_back in iteration order.
   */
  AddInfoVector(Collection<AddInfo> collection)  {
        this();
        this.reserve(collection.size());
        for (AddInfo i : collection)  {
            push_back(i);
        }
  }

  public AddInfoVector() {
    this(PlibWrapperJNI.new_AddInfoVector__SWIG_0(), true);
  }

  public AddInfoVector(long n) {
    this(PlibWrapperJNI.new_AddInfoVector__SWIG_1(n), true);
  }

  public AddInfoVector(AddInfoVector other) {
    // Builds a separate native vector from other's contents, owned by the new wrapper.
    this(PlibWrapperJNI.new_AddInfoVector__SWIG_2(AddInfoVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.AddInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.AddInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.AddInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.AddInfoVector_clear(swigCPtr, this);
  }

  public void push_back(AddInfo x) {
    PlibWrapperJNI.AddInfoVector_push_back(swigCPtr, this, AddInfo.getCPtr(x), x);
  }

  /**
   * The returned AddInfo does not own its native object; the vector still holds it.
   */
  public AddInfo get(int i) {
    return new AddInfo(PlibWrapperJNI.AddInfoVector_get(swigCPtr, this, i), false);
  }

  /**
   * The returned AddInfo is owned, so its native object is freed when the caller calls delete on
   * it.
   */
  public AddInfo set(int i, AddInfo val) {
    return new AddInfo(PlibWrapperJNI.AddInfoVector_set(swigCPtr, this, i, AddInfo.getCPtr(val), val), true);
  }

  public ListIterator<AddInfo> listIterator(final int index) {
    // The lambda handed to FreeingListIterator calls set and immediately deletes the owned wrapper
    // that set returns.
    return new FreeingListIterator<AddInfo>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  /**
   * The native size comes back as an int.
   */
  public int size() {
    return PlibWrapperJNI.AddInfoVector_size(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    PlibWrapperJNI.AddInfoVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
