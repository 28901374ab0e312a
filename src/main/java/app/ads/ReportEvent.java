/*
 * Empty class delivered to ReportListener.onReport as the report payload.
 */
package app.ads;

public class ReportEvent {
}
