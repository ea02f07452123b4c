// Stand-in for a renamed Play services / Firebase internal (BackStackEntryState); only the members the code calls.
package unnamed;

public class BackStackEntryState {
    public static Object CREATOR;
}
