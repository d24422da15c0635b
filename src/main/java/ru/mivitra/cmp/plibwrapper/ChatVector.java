/*
 * Wraps a native vector of Chat records as a java.util list, sending size, get, set, clear and
 * removeRange to PlibWrapperJNI. AbstractList supplies iteration through repeated get calls. New
 * elements enter only by push_back or the collection constructor, because the inherited add
 * throws.
 */
package ru.mivitra.cmp.plibwrapper;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;

public class ChatVector extends AbstractList<Chat> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ChatVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ChatVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PlibWrapperJNI.delete_ChatVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Starts from an empty owned vector, reserves the collection's size, then appends each Chat; an
   * empty collection reserves 0 and appends nothing.
   */
  ChatVector(Collection<Chat> collection) {
    this();
    reserve(collection.size());
    for (Chat e : collection) {
      push_back(e);
    }
  }

  public ChatVector() {
    this(PlibWrapperJNI.new_ChatVector__SWIG_0(), true);
  }

  public ChatVector(long n) {
    this(PlibWrapperJNI.new_ChatVector__SWIG_1(n), true);
  }

  public ChatVector(ChatVector other) {
    this(PlibWrapperJNI.new_ChatVector__SWIG_2(ChatVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return PlibWrapperJNI.ChatVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    PlibWrapperJNI.ChatVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return PlibWrapperJNI.ChatVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    PlibWrapperJNI.ChatVector_clear(swigCPtr, this);
  }

  public void push_back(Chat x) {
    PlibWrapperJNI.ChatVector_push_back(swigCPtr, this, Chat.getCPtr(x), x);
  }

  /**
   * Each call returns a fresh non-owning Chat, so deleting it does not free the vector's element.
   */
  public Chat get(int index) {
    return new Chat(PlibWrapperJNI.ChatVector_get(swigCPtr, this, index), false);
  }

  /**
   * The returned previous value is owned and needs delete() to free it.
   */
  public Chat set(int index, Chat e) {
    return new Chat(PlibWrapperJNI.ChatVector_set(swigCPtr, this, index, Chat.getCPtr(e), e), true);
  }

  /**
   * Wraps the list iterator so that each replacement deletes the owned old value returned by set.
   */
  public ListIterator<Chat> listIterator(final int index) {
    return new FreeingListIterator<Chat>(super.listIterator(index), (i, e) -> set(i, e).delete());
  }

  public int size() {
    return PlibWrapperJNI.ChatVector_size(swigCPtr, this);
  }

  /**
   * Removes the half-open range, for example 0 to 2 drops the first two chats.
   */
  public void removeRange(int fromIndex, int toIndex) {
    PlibWrapperJNI.ChatVector_removeRange(swigCPtr, this, fromIndex, toIndex);
  }

}
