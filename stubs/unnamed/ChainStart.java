// Stand-in for the numbered value at the start of ErrorThrower3's annotation chain: its tag.
package unnamed;

public final class ChainStart {
    public final int tag;

    public ChainStart(int tag) {
        this.tag = tag;
    }
}
