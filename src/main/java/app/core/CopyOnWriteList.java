/*
 * Wraps a list so it can be read directly and edited without changing it. The first add, remove or
 * set copies the wrapped list into a new ArrayList, and every later read and edit goes to that
 * copy.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class CopyOnWriteList<E> extends AbstractList<E> implements RandomAccess, Serializable {
   public final List<E> original;
   public List<E> current;

   public CopyOnWriteList(List<E> list) {
      this.current = this.original = list;
   }

   @Override
   public final void add(int index, E element) {
      // The identity check makes the copy happen once; after it, current no longer equals
      // original.
      if(this.current == this.original) {
         this.current = new ArrayList<>(this.original);
      }

      this.current.add(index, element);
   }

   @Override
   public final E get(int index) {
      return this.current.get(index);
   }

   @Override
   public final E remove(int index) {
      if(this.current == this.original) {
         this.current = new ArrayList<>(this.original);
      }

      return this.current.remove(index);
   }

   @Override
   public final E set(int index, E element) {
      if(this.current == this.original) {
         this.current = new ArrayList<>(this.original);
      }

      return this.current.set(index, element);
   }

   @Override
   public final int size() {
      return this.current.size();
   }
}
