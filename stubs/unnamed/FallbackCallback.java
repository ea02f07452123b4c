// Stand-in for a merged renamed callback chosen by kind, used as a shared fallback.
package unnamed;

public class FallbackCallback {
    public final int kind;

    public FallbackCallback(byte kind) {
        this.kind = kind;
    }
}
