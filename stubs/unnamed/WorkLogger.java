// Stand-in for the renamed library class WorkLogger, with the members that its callers use.
package unnamed;

public class WorkLogger {
}
