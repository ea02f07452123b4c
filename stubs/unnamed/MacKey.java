// Stand-in for the renamed library class MacKey, with the members that its callers use.
package unnamed;

public class MacKey {
}
