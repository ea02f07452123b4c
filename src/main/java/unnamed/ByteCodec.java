/*
 * Contract for turning a byte array into an object of a declared type.
 */
package unnamed;

public interface ByteCodec {
    Object decode(byte[] data);

    Class getType();
}
