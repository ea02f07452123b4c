// Stand-in for the renamed composite exception of the reactive library: several errors, the rest kept as suppressed.
package unnamed;

public class CompositeFailure extends RuntimeException {
    public CompositeFailure(Throwable first, Throwable second) {
        super("2 exceptions occurred.", first);
        addSuppressed(second);
    }
}
