// Stand-in for the measurement service's per-app setting overrides (renamed): the override of a setting for an app,
// or null when there is none.
package unnamed;

public interface SettingOverrides {
    String getOverride(String appId, String key);
}
