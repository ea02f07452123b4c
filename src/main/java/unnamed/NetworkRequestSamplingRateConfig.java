/*
 * Config flag with a static INSTANCE whose name selects Firebase Performance's network request
 * sampling rate.
 */
package unnamed;

public final class NetworkRequestSamplingRateConfig extends BaseFlag {
    public static NetworkRequestSamplingRateConfig INSTANCE;

    @Override
    public final String getConfigName() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
