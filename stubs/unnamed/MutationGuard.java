// Stand-in for protobuf's check against writes to an immutable part (renamed).
package unnamed;

public final class MutationGuard {
    public static void throwImmutable() {
        throw new UnsupportedOperationException();
    }
}
