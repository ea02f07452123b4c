// Stand-in for a renamed Play services / Firebase internal (AnalyticsHost); only the members the code calls.
package unnamed;

public class AnalyticsHost {
    public EventService service;
    public long serviceVersion;
    public String userId;
    public boolean collectionEnabled = true;

    // The SDK runs its calls on its own worker; here they run at once.
    public void execute(Runnable call) {
        call.run();
    }
}
