/*
 * Abstract AbstractList base for list views; it adds no members.
 */
package app.ads;

import java.util.AbstractList;

public abstract class ReadOnlyList<E> extends AbstractList<E> {
}
