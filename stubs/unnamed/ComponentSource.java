// Stand-in for the renamed library class ComponentSource, with the members that its callers use.
package unnamed;

public class ComponentSource {
}
