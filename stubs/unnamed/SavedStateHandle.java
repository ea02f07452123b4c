// Stand-in for a renamed Play services / Firebase internal (SavedStateHandle); only the members the code calls.
package unnamed;

public class SavedStateHandle {
    public static Class[] ACCEPTABLE_CLASSES;
}
