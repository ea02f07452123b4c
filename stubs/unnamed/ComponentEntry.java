// Stand-in for the renamed library class ComponentEntry, with the members that its callers use.
package unnamed;

public final class ComponentEntry {
}
