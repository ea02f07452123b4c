// Stand-in for protobuf's Internal (renamed): the shared empty byte array.
package unnamed;

public final class ProtoInternal {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
