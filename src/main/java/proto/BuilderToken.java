/*
 * Empty final class that message builders take as a constructor argument.
 */
package proto;

public final class BuilderToken {
}
