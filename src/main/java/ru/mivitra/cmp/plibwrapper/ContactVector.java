/*
 * Presents a native vector of Contact records as a java.util.List: size, get, set and removeRange
 * go to PlibWrapperJNI, and other list operations come from AbstractList built on them. Elements
 * read with get stay owned by the vector, while set returns an owned wrapper the caller must
 * delete. The vector owns its storage when built by a public constructor and frees it only in
 * delete().
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class ContactVector extends AbstractList<Contact> {
  
  // Abstract list methods
  
  ContactVector(Collection<Contact> collection) {
    this();
    // An empty collection reserves 0 and appends nothing; a null collection throws
    // NullPointerException at size().
    this.reserve(collection.size());
    for(Contact item: collection)
      push_back(item);
  }
  
  public Contact get(int i) {
    // The element is wrapped with ownership false, so the returned object does not claim the
    // element's native memory.
    return new Contact(PlibWrapperJNI.ContactVector_get(swigCPtr, this, i), false);
  }
  
  public Contact set(int i, Contact val) {
    return new Contact(PlibWrapperJNI.ContactVector_set(swigCPtr, this, i, Contact.getCPtr(val), val), true);
  }

  public ListIterator<Contact> listIterator(final int index) {
    // The callback stores e at index i and then deletes the owned wrapper that set returns, so
    // writes through the iterator leave no owned wrapper behind.
    return new FreeingListIterator<Contact>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }
  
  /**
   * subList(...).clear() from AbstractList ends up here, removing the range in one native call.
   */
  public void removeRange(int fromIndex, int toIndex) {
    PlibWrapperJNI.ContactVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return PlibWrapperJNI.ContactVector_size(swigCPtr, this);
  }
  
  // End of abstract list methods
  
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ContactVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContactVector obj) {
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
        PlibWrapperJNI.delete_ContactVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ContactVector() {
    this(PlibWrapperJNI.new_ContactVector__SWIG_0(), true);
  }

  public ContactVector(long size) {
    this(PlibWrapperJNI.new_ContactVector__SWIG_1(size), true);
  }

  public ContactVector(ContactVector other) {
    this(PlibWrapperJNI.new_ContactVector__SWIG_2(ContactVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.ContactVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.ContactVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.ContactVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.ContactVector_clear(swigCPtr, this);
  }

  public void push_back(Contact x) {
    // add is not overridden, so AbstractList's add throws UnsupportedOperationException and
    // push_back is the way to append.
    PlibWrapperJNI.ContactVector_push_back(swigCPtr, this, Contact.getCPtr(x), x);
  }

}
