// Stand-in for SettingsData (renamed library class).
package unnamed;

public class SettingsData {
}
