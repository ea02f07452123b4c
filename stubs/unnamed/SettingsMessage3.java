// Stand-in for the renamed library class SettingsMessage3, with the members that its callers use.
package unnamed;

public class SettingsMessage3 {
}
