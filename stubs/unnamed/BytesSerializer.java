// Stand-in for a renamed serializer of values to bytes and back.
package unnamed;


public interface BytesSerializer {
    byte[] serialize(Object value);

    Object deserialize(byte[] bytes);
}
