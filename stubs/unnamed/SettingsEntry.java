// Stand-in for a renamed Play services / Firebase internal (SettingsEntry); only the members the code calls.
package unnamed;

public class SettingsEntry {
}
