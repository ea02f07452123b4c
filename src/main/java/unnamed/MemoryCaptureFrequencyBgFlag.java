/*
 * Flag whose config name and key both refer to the background sessions memory capture frequency in
 * milliseconds. INSTANCE is never assigned here.
 */
package unnamed;

public final class MemoryCaptureFrequencyBgFlag
        extends BaseFlag {
    public static MemoryCaptureFrequencyBgFlag INSTANCE;

    @Override
    public final String getConfigName() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getConfigKey() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
