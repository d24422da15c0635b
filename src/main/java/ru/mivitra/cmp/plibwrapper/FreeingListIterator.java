package ru.mivitra.cmp.plibwrapper;

import java.util.ListIterator;

/**
 * List iterator of a native vector whose set() frees the owned copy that the vector's set(int, T)
 * hands back. Sort, replaceAll and iterator replacement go through it and discard that copy, and
 * finalize() frees nothing, so the copy is freed here.
 */
final class FreeingListIterator<T> implements ListIterator<T> {

  /** Puts e at index i of the vector and deletes the replaced element's owned copy. */
  interface Replacer<T> {
    void replace(int i, T e);
  }

  private final ListIterator<T> it;
  private final Replacer<T> replacer;
  private int last = -1;

  FreeingListIterator(ListIterator<T> it, Replacer<T> replacer) {
    this.it = it;
    this.replacer = replacer;
  }

  public boolean hasNext() { return it.hasNext(); }
  public T next() { T e = it.next(); last = it.previousIndex(); return e; }
  public boolean hasPrevious() { return it.hasPrevious(); }
  public T previous() { T e = it.previous(); last = it.nextIndex(); return e; }
  public int nextIndex() { return it.nextIndex(); }
  public int previousIndex() { return it.previousIndex(); }
  public void remove() { it.remove(); last = -1; }
  public void add(T e) { it.add(e); last = -1; }
  public void set(T e) {
    if (last < 0)
      throw new IllegalStateException();
    replacer.replace(last, e);
  }
}
