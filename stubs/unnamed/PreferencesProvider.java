// Stand-in for a renamed Play services / Firebase internal (PreferencesProvider); only the members the code calls.
package unnamed;

public class PreferencesProvider {
}
