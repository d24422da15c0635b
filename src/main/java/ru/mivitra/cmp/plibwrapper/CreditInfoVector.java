/*
 * Presents a native vector of CreditInfo records as a java.util.List, forwarding size, get, set,
 * removeRange, clear and isEmpty to PlibWrapperJNI and leaving iteration and search to
 * AbstractList. get hands out non-owning views of elements, set hands back an owned wrapper, and
 * the list iterator deletes that wrapper itself on every write. The vector frees its own native
 * storage only through delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class CreditInfoVector extends AbstractList<CreditInfo> {
  
  // Abstract list methods
  
  CreditInfoVector(Collection<CreditInfo> collection) {
    // this() first allocates an owned empty native vector, which reserve and push_back then fill
    // in the collection's iteration order.
    this();
    this.reserve(collection.size());
    for(CreditInfo item: collection)
      push_back(item);
  }
  
  public CreditInfo get(int i) {
    // Ownership false means the vector, not the returned object, keeps the element's native
    // memory.
    return new CreditInfo(PlibWrapperJNI.CreditInfoVector_get(swigCPtr, this, i), false);
  }
  
  public CreditInfo set(int i, CreditInfo val) {
    // The returned wrapper is created with ownership true, so whoever receives it is responsible
    // for calling delete() on it.
    return new CreditInfo(PlibWrapperJNI.CreditInfoVector_set(swigCPtr, this, i, CreditInfo.getCPtr(val), val), true);
  }
  
  public ListIterator<CreditInfo> listIterator(final int index) {
    // Deleting the result of set right away keeps writes made through the iterator from leaving
    // owned wrappers with the caller.
    return new FreeingListIterator<CreditInfo>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  public void removeRange(int fromIndex, int toIndex) {
    // Reached by subList(...).clear() through AbstractList, so the whole range goes in one native
    // call.
    PlibWrapperJNI.CreditInfoVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return PlibWrapperJNI.CreditInfoVector_size(swigCPtr, this);
  }
  
  // End of abstract list methods
  
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected CreditInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CreditInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_CreditInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CreditInfoVector() {
    this(PlibWrapperJNI.new_CreditInfoVector__SWIG_0(), true);
  }

  public CreditInfoVector(long size) {
    this(PlibWrapperJNI.new_CreditInfoVector__SWIG_1(size), true);
  }

  public CreditInfoVector(CreditInfoVector other) {
    this(PlibWrapperJNI.new_CreditInfoVector__SWIG_2(CreditInfoVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.CreditInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.CreditInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    // Answered natively instead of through the size() == 0 check AbstractList would otherwise use.
    return PlibWrapperJNI.CreditInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.CreditInfoVector_clear(swigCPtr, this);
  }

  public void push_back(CreditInfo x) {
    // Each element is passed as its native pointer, so a null element becomes pointer 0;
    // AbstractList's add is not overridden and throws.
    PlibWrapperJNI.CreditInfoVector_push_back(swigCPtr, this, CreditInfo.getCPtr(x), x);
  }

}
