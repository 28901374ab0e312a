/*
 * Callback that receives a ReportEvent through its single method, onReport.
 */
package app.ads;

public interface ReportListener {
    void onReport(ReportEvent event);
}
