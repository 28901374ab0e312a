/*
 * Empty class that parseMessage passes unchanged to its nested parses.
 */
package app.ads;

public class ExtensionRegistry {
}
