// Stand-in for the renamed library class PendingResult, with the members that its callers use.
package unnamed;

public class PendingResult {
}
