// Stand-in for a renamed library class that the code names SettingsMessage2Builder.
package unnamed;

public class SettingsMessage2Builder {
}
