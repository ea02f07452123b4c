// Stand-in for a renamed Play services / Firebase internal (LaunchLogger); only the members the code calls.
package unnamed;

public class LaunchLogger {
}
