/*
 * Holds a single ReportListener reference, set once at construction.
 */
package app.ads;

public class ReportHolder {

    public final ReportListener listener;

    public ReportHolder(ReportListener listener) {
        this.listener = listener;
    }
}
