// Stand-in for the renamed default bandwidth meter of the media player: per network type initial estimates, the
// current sample and totals, and listeners told of each sample.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BandwidthEstimator {
    // The built-in initial estimates by country: none are kept here, so the given values decide.
    public static final Object DEFAULT_ESTIMATES = new HashMap();
    public static BandwidthEstimator instance;

    public interface SampleListener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }

    public final Context context;
    public final HashMap initialBitrateEstimates;
    public final List<SampleListener> listeners = new ArrayList<>();
    public final PercentileWindow percentile = new PercentileWindow();
    public int networkType;
    public boolean resetOnNetworkTypeChange = true;
    public String countryCode;
    public long bitrateEstimate;
    public long sampleBytes;
    public int streamCount;
    public long sampleStartTimeMs;
    public long totalBytes;
    public long totalElapsedMs;

    public BandwidthEstimator(Context context, HashMap initialBitrateEstimates) {
        this.context = context == null ? null : context.getApplicationContext();
        this.initialBitrateEstimates = initialBitrateEstimates;
        this.bitrateEstimate = initialEstimate(0);
    }

    // The configured estimate for the network type, else the one for unknown networks (key 0).
    public long initialEstimate(int networkType) {
        Long estimate = (Long) initialBitrateEstimates.get(networkType);
        if (estimate == null) {
            estimate = (Long) initialBitrateEstimates.get(0);
        }
        return estimate == null ? 1000000L : estimate;
    }

    public void notifySample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == this.bitrateEstimate) {
            return;
        }
        for (SampleListener l : new ArrayList<>(listeners)) {
            l.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
