// Stand-in for a metric of the networking library's metric store: its index, name, the labels it
// is kept under and its options.
package unnamed;

import java.util.ArrayList;

public final class Metric {
    public final int index;
    public final String name;
    public final ArrayList labels;
    public final ArrayList options;

    public Metric(int index, String name, ArrayList labels, ArrayList options) {
        this.index = index;
        this.name = name;
        this.labels = labels;
        this.options = options;
    }
}
