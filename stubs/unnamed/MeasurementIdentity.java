// Stand-in for the analytics measurement app's identity component: the Google app id that the measurement settings
// and deep link campaigns are keyed by (the app's google_app_id string resource).
package unnamed;

public final class MeasurementIdentity {
    public final String appId;

    public MeasurementIdentity(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
