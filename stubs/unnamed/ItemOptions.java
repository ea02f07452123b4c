// Stand-in for the renamed library class ItemOptions, with the members that its callers use.
package unnamed;

public class ItemOptions {
}
