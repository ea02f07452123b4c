// Stand-in for the renamed library class ComponentRegistry, with the members that its callers use.
package unnamed;

public class ComponentRegistry {
}
