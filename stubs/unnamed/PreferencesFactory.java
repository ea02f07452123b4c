// Stand-in for a renamed library internal (PreferencesFactory); only the members the code calls.
package unnamed;

public class PreferencesFactory {
}
