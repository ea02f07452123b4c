// Stand-in for a renamed library class that TaskRunnable4 uses.
package unnamed;

public class SettingValue {
}
