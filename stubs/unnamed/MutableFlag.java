// Stand-in for the renamed library class MutableFlag, with the members that its callers use.
package unnamed;

public class MutableFlag {
}
