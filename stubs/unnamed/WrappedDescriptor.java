// Stand-in for WrappedDescriptor (renamed library class).
package unnamed;

public class WrappedDescriptor {
}
