// Stand-in for the renamed library class ExtensionLoader, with the members that its callers use.
package unnamed;

public final class ExtensionLoader {
}
