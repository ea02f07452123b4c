// Stand-in for the DataStore's Preferences.Pair: a key with the value to put under it.
package unnamed;

public final class PreferenceEntry {
}
