// Stand-in for the renamed library class ExtensionLookup, with the members that its callers use.
package unnamed;

public class ExtensionLookup {
}
