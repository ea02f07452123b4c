// Stand-in for a datatransport event: the payload bytes, their priority and optional product data.
package unnamed;

public final class SendRequest {
    public final byte[] payload;
    public final Priority priority;
    public final Object productData;

    public SendRequest(byte[] payload, Priority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
