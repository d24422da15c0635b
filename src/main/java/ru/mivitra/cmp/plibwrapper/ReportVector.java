/*
 * Presents a native vector of Report as a java.util List by extending AbstractList. Size, get,
 * set, clear, isEmpty and removeRange each forward to PlibWrapperJNI, so the inherited iteration,
 * equality and sublist logic runs on native data. Elements returned by get are non-owning views,
 * while set returns an owning wrapper that the caller must delete.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class ReportVector extends AbstractList<Report>  {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ReportVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ReportVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ReportVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  ReportVector(Collection<Report> other) {
    this();
    // Reserving other.size() first lets the loop append without regrowing. For example, three
    // Reports lead to reserve(3) and three push_back calls, giving size() 3.
    reserve(other.size());
    for (Report element : other) {
      push_back(element);
    }
  }

  public ReportVector() {
    this(PlibWrapperJNI.new_ReportVector__SWIG_0(), true);
  }

  /**
   * The count n is passed unchanged to the native constructor.
   */
  public ReportVector(long n) {
    this(PlibWrapperJNI.new_ReportVector__SWIG_1(n), true);
  }

  public ReportVector(ReportVector other) {
    this(PlibWrapperJNI.new_ReportVector__SWIG_2(ReportVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.ReportVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.ReportVector_reserve(swigCPtr, this, n);
  }

  @Override
  public boolean isEmpty() {
    return PlibWrapperJNI.ReportVector_isEmpty(swigCPtr, this);
  }

  @Override
  public void clear() {
    PlibWrapperJNI.ReportVector_clear(swigCPtr, this);
  }

  public void push_back(Report x) {
    // The element is passed by its pointer through getCPtr, and the vector's native side receives
    // it.
    PlibWrapperJNI.ReportVector_push_back(swigCPtr, this, Report.getCPtr(x), x);
  }

  @Override
  public Report get(int index) {
    // The view is built with ownership false, so deleting it never frees the vector's element.
    return new Report(PlibWrapperJNI.ReportVector_get(swigCPtr, this, index), false);
  }

  @Override
  public Report set(int index, Report val) {
    // This wrapper is created owning, unlike get's view, so the caller must delete() it to release
    // what the native set returned.
    return new Report(PlibWrapperJNI.ReportVector_set(swigCPtr, this, index, Report.getCPtr(val), val), true);
  }

  public ListIterator<Report> listIterator(final int index) {
    // Writes through the iterator call set and then delete the returned owning wrapper at once, so
    // iterator updates release that wrapper's native object.
    return new FreeingListIterator<Report>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  @Override
  public int size() {
    return PlibWrapperJNI.ReportVector_size(swigCPtr, this);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    // Overriding removeRange makes AbstractList operations such as subList(a, b).clear() remove
    // the elements natively in one call.
    PlibWrapperJNI.ReportVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
