// Stand-in for UnwrappedDescriptor (renamed library class).
package unnamed;

public class UnwrappedDescriptor {
}
