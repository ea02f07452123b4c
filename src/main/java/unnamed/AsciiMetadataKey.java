/*
 * Wraps a Marshaller as a metadata key for text values, converting values to bytes and back
 * through it, and rejects names ending in the binary suffix.
 */
package unnamed;

/** Key for ASCII (text-based) values; its name may not end with "-bin". */
public final class AsciiMetadataKey extends AbstractMetadataKey {

    public final Marshaller marshaller;

    public AsciiMetadataKey(String name, boolean pseudo, Marshaller marshaller) {
        super(pseudo, name, marshaller);
        // This check runs after the super call, so a name such as "x-bin" throws here.
        Preconditions4.checkArgument(!name.endsWith("-bin"), "ASCII header is named %s.  Only binary headers may end with %s", name, "-bin");
        this.marshaller = marshaller;
    }

    @Override
    public final byte[] toBytes(Object keyValue) {
        byte[] bytes = this.marshaller.toBytes(keyValue);
        // A null result from the marshaller fails here instead of being returned.
        Preconditions4.checkNotNull(bytes, "null marshaller.toAsciiString()");
        return bytes;
    }

    @Override
    public final Object parse(byte[] serialized) {
        return this.marshaller.parseBytes(serialized);
    }
}
