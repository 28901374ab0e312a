/*
 * Declares no members; instances carry only what Object provides.
 */
package app.ads;

public class AdLoaderState {
}
