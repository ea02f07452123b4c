// Stand-in for the chips layout manager's child order policy (kind 7: children in adapter order).
package unnamed;

public final class OrderPolicy {
    public final byte kind;

    public OrderPolicy(byte kind) {
        this.kind = kind;
    }
}
