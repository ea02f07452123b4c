// Stand-in for a renamed event sink factory chosen by kind.
package unnamed;

public final class SinkProvider {
    public final byte kind;

    public SinkProvider(byte kind) {
        this.kind = kind;
    }
}
