// Stand-in for the renamed library class Marshaller, with the members that its callers use.
package unnamed;

public interface Marshaller {

    // An ASCII header value's bytes: its text in US-ASCII.
    default byte[] toBytes(Object value) {
        return value.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    default Object parseBytes(byte[] serialized) {
        return new String(serialized, java.nio.charset.StandardCharsets.US_ASCII);
    }
}
