/*
 * Names the device cache key and remote config key under which a foreground CPU capture frequency
 * flag is looked up.
 */
package unnamed;

public final class CpuCaptureFrequencyFlag extends BaseFlag {
    public static CpuCaptureFrequencyFlag INSTANCE;

    @Override
    public final String getDeviceCacheKey() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }

    @Override // unnamed.BaseFlag
    public final String getRemoteConfigKey() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
}
