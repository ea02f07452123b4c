// Stand-in for Firebase encoders' ObjectEncoder (renamed): writes a value into an encoder context.
package unnamed;

public interface ValueEncoder {
    void encode(Object value, Object context);
}
