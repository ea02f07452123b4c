// Stand-in for the renamed library class BreakpointStoreOnSQLite, with the members that its callers use.
package unnamed;

public class BreakpointStoreOnSQLite {
}
