// Stand-in for the renamed library class UnwrappedDescriptor, with the members that its callers use.
package unnamed;

public class UnwrappedDescriptor {
}
