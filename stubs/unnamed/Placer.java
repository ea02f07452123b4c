// Stand-in for the chips layout manager's row strategy (IRowStrategy): how the free space of a row is spread,
// by the manager's strategy number (5 and 6 centre the row).
package unnamed;

public final class Placer {
    public final int strategy;

    public Placer(int strategy) {
        this.strategy = strategy;
    }
}
