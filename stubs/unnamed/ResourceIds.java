// Stand-in for the renamed library class ResourceIds, with the members that its callers use.
package unnamed;

public final class ResourceIds {
}
