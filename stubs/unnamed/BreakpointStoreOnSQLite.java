// Stand-in for BreakpointStoreOnSQLite (renamed library class).
package unnamed;

public class BreakpointStoreOnSQLite {
}
