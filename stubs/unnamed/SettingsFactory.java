// Stand-in for the renamed library class SettingsFactory, with the members that its callers use.
package unnamed;

public class SettingsFactory {
}
