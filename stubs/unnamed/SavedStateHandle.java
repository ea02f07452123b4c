// Stand-in for the lifecycle library's SavedStateHandle; ACCEPTABLE_CLASSES are the value types it can save. It is a
// HandleEntry (its saved state provider).
package unnamed;

public class SavedStateHandle extends HandleEntry {
    public static Class[] ACCEPTABLE_CLASSES;
}
