/*
 * Presents a native vector of Phone as a java.util List. The AbstractList methods are backed by
 * native size, get, set and removeRange calls on the handle in swigCPtr, so every list operation
 * acts on the native storage. Elements from get are non-owning views. set returns an owning Phone
 * that the caller must delete. listIterator deletes that returned Phone itself.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class PhoneVector extends AbstractList<Phone> {
  /**
   * When true, delete frees the native vector.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PhoneVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PhoneVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_PhoneVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Reserves the collection's size first so the native vector grows once. Each element is then
   * appended with push_back; for three phones that is one reserve(3) and three appends.
   */
  PhoneVector(Collection<Phone> collection) {
    this();
    reserve(collection.size());
    for (Phone e : collection) {
      push_back(e);
    }
  }

  public PhoneVector() {
    this(PlibWrapperJNI.new_PhoneVector__SWIG_0(), true);
  }

  /**
   * Creates a native vector with n elements.
   */
  public PhoneVector(long n) {
    this(PlibWrapperJNI.new_PhoneVector__SWIG_1(n), true);
  }

  public PhoneVector(PhoneVector other) {
    this(PlibWrapperJNI.new_PhoneVector__SWIG_2(PhoneVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.PhoneVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.PhoneVector_reserve(swigCPtr, this, n);
  }

  /**
   * Asks the native vector directly instead of comparing size to zero in Java.
   */
  @Override
  public boolean isEmpty() {
    return PlibWrapperJNI.PhoneVector_isEmpty(swigCPtr, this);
  }

  @Override
  public void clear() {
    PlibWrapperJNI.PhoneVector_clear(swigCPtr, this);
  }

  public void push_back(Phone x) {
    // A null Phone passes handle 0 to the native append.
    PlibWrapperJNI.PhoneVector_push_back(swigCPtr, this, Phone.getCPtr(x), x);
  }

  @Override
  public Phone get(int i) {
    // The Phone is built with ownership false, so deleting it does not free vector storage.
    return new Phone(PlibWrapperJNI.PhoneVector_get(swigCPtr, this, i), false);
  }

  @Override
  public Phone set(int i, Phone val) {
    // The Phone returned here is built with ownership true, so the caller is responsible for
    // calling delete on it.
    return new Phone(PlibWrapperJNI.PhoneVector_set(swigCPtr, this, i, Phone.getCPtr(val), val), true);
  }

  public ListIterator<Phone> listIterator(final int index) {
    // The callback calls set and then deletes the Phone that set returns, so stores made through
    // the iterator free that owned object instead of leaving it to the caller.
    return new FreeingListIterator<Phone>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  @Override
  public int size() {
    return PlibWrapperJNI.PhoneVector_size(swigCPtr, this);
  }

  /**
   * Removes the elements natively from fromIndex up to toIndex; clear and the list's bulk removal
   * go through this rather than element-by-element removal.
   */
  @Override
  public void removeRange(int fromIndex, int toIndex) {
    PlibWrapperJNI.PhoneVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
