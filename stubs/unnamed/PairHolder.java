// Stand-in for a renamed library pair holder with a kind.
package unnamed;

public class PairHolder {
    public final byte kind;
    public Object first, second;

    public PairHolder(byte kind, boolean unused) {
        this.kind = kind;
    }
}
