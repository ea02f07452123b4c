// Stand-in for the renamed library class ComponentSourceWrapper, with the members that its callers use.
package unnamed;

public class ComponentSourceWrapper {
}
