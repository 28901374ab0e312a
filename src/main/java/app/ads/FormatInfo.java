/*
 * Empty class; it declares no fields or methods of its own.
 */
package app.ads;

public class FormatInfo {
}
