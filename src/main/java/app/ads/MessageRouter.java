/*
 * Registers a MessageHandler under a string name.
 */
package app.ads;

public interface MessageRouter {
    void registerHandler(String name, MessageHandler handler);
}
