// Stand-in for the renamed library class ObjectsHelper, with the members that its callers use.
package unnamed;

public final class ObjectsHelper {
}
