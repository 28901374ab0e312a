/*
 * Generic supplier whose get returns a value of type T.
 */
package app.ads;

public interface DependencyProvider<T> {
    T get();
}
