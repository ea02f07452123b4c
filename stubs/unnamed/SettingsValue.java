// Stand-in for a renamed library class that the code names SettingsValue.
package unnamed;

public class SettingsValue {
}
