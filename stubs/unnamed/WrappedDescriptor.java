// Stand-in for a serialization descriptor that wraps another one (kotlinx.serialization, renamed): the JSON reader
// unwraps it to reach the inner descriptor.
package unnamed;

public class WrappedDescriptor {
    public final Descriptor2 inner;

    public WrappedDescriptor(Descriptor2 inner) {
        this.inner = inner;
    }
}
