// Stand-in for SettingsMessage3 (renamed library class).
package unnamed;

public class SettingsMessage3 {
}
