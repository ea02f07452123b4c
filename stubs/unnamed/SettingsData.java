// Stand-in for the renamed library class SettingsData, with the members that its callers use.
package unnamed;

public class SettingsData {
}
