// Stand-in for the renamed library class ResourceValues, with the members that its callers use.
package unnamed;

public final class ResourceValues {
}
