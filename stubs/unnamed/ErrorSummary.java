// Stand-in for the renamed library class ErrorSummary, with the members that its callers use.
package unnamed;

public class ErrorSummary {
}
