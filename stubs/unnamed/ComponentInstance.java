// Stand-in for the renamed library class ComponentInstance, with the members that its callers use.
package unnamed;

public class ComponentInstance {
}
