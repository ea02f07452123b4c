// Stand-in for the renamed library class OwnerAdapter, with the members that its callers use.
package unnamed;

public class OwnerAdapter {
}
