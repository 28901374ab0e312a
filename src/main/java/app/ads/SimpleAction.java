/*
 * Action with a single method, invoke, that takes no arguments and returns nothing.
 */
package app.ads;

public interface SimpleAction {
    void invoke();
}
