// Stand-in for the data transport's event (renamed): a payload with its priority and product data, kept by the
// transport like the other records.
package unnamed;

public class TransportEvent extends EventRecord {
    public final Object data;
    public final EventPriority priority;
    public final Object productData;

    public TransportEvent(Object data, EventPriority priority, Object productData) {
        super(0);
        this.data = data;
        this.priority = priority;
        this.productData = productData;
    }
}
