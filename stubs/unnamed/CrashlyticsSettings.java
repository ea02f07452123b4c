// Stand-in for Crashlytics' settings: when they expire, the session limits, the feature flags, the on-demand upload
// rate and back-off, and the profiling settings, as read from the settings JSON.
package unnamed;

public class CrashlyticsSettings {
    public final long expiresAt;
    public final ExceptionSettings sessionData;
    public final CrashFeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;
    public final ProfilingSettings profilingSettings;

    public CrashlyticsSettings(long expiresAt, ExceptionSettings sessionData, CrashFeatureFlags featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds,
            ProfilingSettings profilingSettings) {
        this.expiresAt = expiresAt;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
        this.profilingSettings = profilingSettings;
    }
}
