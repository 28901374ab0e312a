/*
 * DependencyProvider of plain Object values, adding no methods.
 */
package app.ads;

public interface ValueSource extends DependencyProvider<Object> {
}
