// Stand-in for a renamed Play services / Firebase internal (SettingsStore); only the members the code calls.
package unnamed;

public class SettingsStore {
}
