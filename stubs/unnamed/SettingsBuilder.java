// Stand-in for the renamed library class SettingsBuilder, with the members that its callers use.
package unnamed;

public class SettingsBuilder {
}
