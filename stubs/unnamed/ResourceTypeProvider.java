// Stand-in for the renamed library class ResourceTypeProvider, with the members that its callers use.
package unnamed;

public interface ResourceTypeProvider {
}
