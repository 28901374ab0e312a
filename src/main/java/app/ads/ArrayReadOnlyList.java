/*
 * Fixed-size List view over the given array, kept without a copy; later writes to the array show
 * through, and AbstractList rejects add and set.
 */
package app.ads;

public final class ArrayReadOnlyList<E> extends ReadOnlyList<E> {

    public final Object[] items;
    public final int count;

    public ArrayReadOnlyList(Object[] items) {
        this.items = items;
        this.count = items.length;
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
