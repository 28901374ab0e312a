/*
 * Receives an AdLoadError when a mediated ad fails to load.
 */
package mediation;

public interface MediationLoadCallback {
    void onAdFailed(adapi.AdLoadError error);
}
