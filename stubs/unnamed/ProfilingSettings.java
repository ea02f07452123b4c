// Stand-in for Crashlytics' profiling settings (whether heap dumps are collected); CancelFlowFragment holds one too.
package unnamed;

public class ProfilingSettings {
    public ProfilingSettings(byte kind, boolean enabled) {
        this.enabled = enabled;
    }

    public boolean enabled;

    public ProfilingSettings(byte kind) {
    }
}
