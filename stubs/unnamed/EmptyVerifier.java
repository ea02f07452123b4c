// Stand-in for a renamed library's check that a pass left nothing behind; the implementer adds its own checks
// after these hooks, which check nothing by themselves.
package unnamed;

public interface EmptyVerifier {
    default void verifyEmpty(VerifyContext context, ImmutableArray first, ImmutableArray second) {
    }

    default void verifyEmptyAt(VerifyContext context, long position, ImmutableArray first, ImmutableArray second) {
    }
}
