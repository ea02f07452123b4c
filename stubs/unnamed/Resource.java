// Stand-in for the renamed library class Resource, with the members that its callers use.
package unnamed;

public interface Resource {
}
