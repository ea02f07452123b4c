// Stand-in for the renamed library class HandleEntry, with the members that its callers use.
package unnamed;

public class HandleEntry {
}
