// Stand-in for the renamed library class ClockSource, with the members that its callers use.
package unnamed;

public class ClockSource {
}
