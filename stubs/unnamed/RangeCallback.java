// Stand-in for the realtime database's accumulator of child changes a filter reports.
package unnamed;

public interface RangeCallback {
    void onChange(ChangeEvent change);
}
