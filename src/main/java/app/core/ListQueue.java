/*
 * Adapts a List to SizedQueue, with the head at index 0 and offer and add appending at the end.
 * Every collection method forwards to the list. peek and poll return null on an empty list;
 * element and remove turn that null into NoSuchElementException.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListQueue<E> implements SizedQueue<E> {
  public final List<E> delegate;

  /**
   * Keeps the given LinkedList itself, so removals at index 0 stay cheap and outside changes show
   * through.
   */
  public ListQueue(LinkedList delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean add(E e) {
    return delegate.add(e);
  }

  @Override
  public final void discard(int n) {
    // Drops the first n items through ListUtil.dropFirst.
    ListUtil.dropFirst(n, delegate);
  }

  @Override
  public final void clear() {
    delegate.clear();
  }

  @Override
  public final boolean contains(Object object) {
    return delegate.contains(object);
  }

  @Override
  public final boolean addAll(Collection<? extends E> collection) {
    return delegate.addAll(collection);
  }

  @Override
  public final boolean containsAll(Collection<?> collection) {
    return delegate.containsAll(collection);
  }

  @Override
  public final E element() {
    // A stored null item looks the same as an empty queue here, so it throws too.
    E el = peek();
    if (el == null)
      throw new NoSuchElementException();
    return el;
  }

  @Override
  public final boolean equals(Object o) {
    // Equality and hash code come from the list alone.
    return delegate.equals(o);
  }

  @Override
  public final E get(int location) {
    return delegate.get(location);
  }

  @Override
  public final int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public final boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public final Iterator<E> iterator() {
    return delegate.iterator();
  }

  @Override
  public final boolean offer(E item) {
    return delegate.add(item);
  }

  @Override
  public final E peek() {
    return delegate.isEmpty() ? null : delegate.get(0);
  }

  @Override
  public final E poll() {
    return delegate.isEmpty() ? null : delegate.remove(0);
  }

  @Override
  public final boolean remove(Object object) {
    return delegate.remove(object);
  }

  @Override
  public final boolean removeAll(Collection<?> collection) {
    return delegate.removeAll(collection);
  }

  @Override
  public final boolean retainAll(Collection<?> collection) {
    return delegate.retainAll(collection);
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  public final Object[] toArray() {
    return delegate.toArray();
  }

  @Override
  public final <T> T[] toArray(T[] array) {
    return delegate.toArray(array);
  }

  @Override
  public final E remove() {
    E el = poll();
    if (el == null)
      throw new NoSuchElementException();
    return el;
  }
}
