// Stand-in for the numbered value of an annotation (HandlerKey): its tag, as the renamed registrars build it.
package unnamed;

public final class HandlerFactory implements HandlerKey {
    public final int tag;

    public HandlerFactory(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "HandlerFactory(tag=" + tag + ")";
    }
}
