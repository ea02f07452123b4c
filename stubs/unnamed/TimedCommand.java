// Stand-in for TimedCommand (renamed library class).
package unnamed;

public class TimedCommand {
}
