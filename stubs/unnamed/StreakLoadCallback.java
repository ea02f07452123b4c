// Stand-in for a renamed Play services / Firebase internal (StreakLoadCallback); only the members the code calls.
package unnamed;

public class StreakLoadCallback {
}
