// Stand-in for the analytics connector's measurement event listener (renamed; kind 2 serves AppMeasurementListener):
// it holds the connector listener that it tells of the events whose names that listener asks for.
package unnamed;

public class MeasurementEventListener {
    public final Object owner;
    public final byte kind;

    public MeasurementEventListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
