/*
 * Class with an empty body, adding nothing to Object.
 */
package app.ads;

public class LoadInfo {
}
