/*
 * Listener interface for mediation; it declares no methods.
 */
package mediation;

public interface MediationListener {
}
