/*
 * Callback interface for custom events; it declares no methods.
 */
package customevent;

public interface CustomEventCallback {
}
