/*
 * Presents a native vector of ChatL entries as a java.util list. size, get, set and removeRange go
 * to PlibWrapperJNI, and AbstractList builds iteration and sublists on top of them. Appending goes
 * through push_back, since add is not overridden and AbstractList's add throws
 * UnsupportedOperationException.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class ChatLVector extends AbstractList<ChatL> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ChatLVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ChatLVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ChatLVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * For a three-element collection this reserves 3, then pushes each entry in iteration order.
   */
  ChatLVector(Collection<ChatL> collection) {
    this();
    reserve(collection.size());
    for (ChatL e : collection) {
      push_back(e);
    }
  }

  public ChatLVector() {
    this(PlibWrapperJNI.new_ChatLVector__SWIG_0(), true);
  }

  public ChatLVector(long n) {
    this(PlibWrapperJNI.new_ChatLVector__SWIG_1(n), true);
  }

  public ChatLVector(ChatLVector other) {
    this(PlibWrapperJNI.new_ChatLVector__SWIG_2(ChatLVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.ChatLVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.ChatLVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.ChatLVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.ChatLVector_clear(swigCPtr, this);
  }

  public void push_back(ChatL x) {
    PlibWrapperJNI.ChatLVector_push_back(swigCPtr, this, ChatL.getCPtr(x), x);
  }

  /**
   * The element is wrapped with ownership false, so deleting the returned ChatL frees nothing
   * native.
   */
  public ChatL get(int index) {
    return new ChatL(PlibWrapperJNI.ChatLVector_get(swigCPtr, this, index), false);
  }

  /**
   * Returns the replaced value wrapped as owned, so the caller must delete() it to release it.
   */
  public ChatL set(int index, ChatL e) {
    return new ChatL(PlibWrapperJNI.ChatLVector_set(swigCPtr, this, index, ChatL.getCPtr(e), e), true);
  }

  /**
   * The callback deletes the owned value that set returns, so replacements made through the
   * iterator do not leave owned wrappers behind.
   */
  public ListIterator<ChatL> listIterator(final int index) {
    return new FreeingListIterator<ChatL>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  public int size() {
    return PlibWrapperJNI.ChatLVector_size(swigCPtr, this);
  }

  /**
   * subList(a, b).clear() reaches this. The range is half-open by the List contract, so 1 to 3
   * covers elements 1 and 2.
   */
  public void removeRange(int fromIndex, int toIndex) {
    PlibWrapperJNI.ChatLVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
