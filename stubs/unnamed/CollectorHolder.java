// Stand-in for a flow operator that holds the collector downstream of it.
package unnamed;

public class CollectorHolder {
    public final ValueEmitter downstream;

    public CollectorHolder(ValueEmitter downstream) {
        this.downstream = downstream;
    }
}
