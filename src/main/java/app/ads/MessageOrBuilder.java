/*
 * Marker interface implemented by the message classes; it declares no methods.
 */
package app.ads;

public interface MessageOrBuilder {
}
