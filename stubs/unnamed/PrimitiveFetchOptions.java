// Stand-in for the toString helper's node of a primitive value, printed even when nulls are left out.
package unnamed;

public final class PrimitiveFetchOptions extends FetchOptions {
    public PrimitiveFetchOptions(byte kind) {
        super(kind);
    }
}
