// Stand-in for the renamed library class WrappedDescriptor, with the members that its callers use.
package unnamed;

public class WrappedDescriptor {
}
