// Stand-in for a merged renamed class chosen by kind; kind 0 is a sentinel value.
package unnamed;

public class KindDispatcher {
    public final int kind;

    public KindDispatcher(byte kind) {
        this.kind = kind;
    }
}
