// Stand-in for the renamed library class ListHost, with the members that its callers use.
package unnamed;

public class ListHost {
}
