// Stand-in for a renamed Play services / Firebase internal (ActivityState); only the members the code calls.
package unnamed;

public class ActivityState {
}
