// Stand-in for the renamed library class TimedCommand, with the members that its callers use.
package unnamed;

public class TimedCommand {
}
