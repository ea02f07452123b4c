// Stand-in for Crashlytics' breadcrumb handler: the Crashlytics core (AnalyticsClient) whose log the analytics
// events are written to as breadcrumbs (MultiTypeHandler kind 16 is the analytics event receiver that holds it).
package unnamed;

public class BreadcrumbReceiver {
    public AnalyticsClient client;

    public BreadcrumbReceiver(AnalyticsClient client) {
        this.client = client;
    }
}
