// Stand-in for ML Kit's default model download conditions (no Wi-Fi or charging required).
package unnamed;

public final class ConditionPresets {
    public static final DownloadConditions DEFAULT = new DownloadConditions();
}
