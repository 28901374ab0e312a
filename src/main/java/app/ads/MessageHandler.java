/*
 * Handler type that MessageRouter registers by name; it declares no methods.
 */
package app.ads;

public interface MessageHandler {
}
