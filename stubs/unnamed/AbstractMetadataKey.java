// Stand-in for gRPC's Metadata.Key (renamed): a header key's name, in lower case, and whether it is a pseudo header
// (":"-prefixed); subclasses turn values to bytes and back.
package unnamed;

import java.util.Locale;

public abstract class AbstractMetadataKey {
    public final String originalName;
    public final String name;
    public final boolean pseudo;
    public final Object marshaller;

    public AbstractMetadataKey(boolean pseudo, String name, Object marshaller) {
        this.originalName = name;
        this.name = name.toLowerCase(Locale.ROOT);
        this.pseudo = pseudo;
        this.marshaller = marshaller;
    }

    public abstract byte[] toBytes(Object value);

    public abstract Object parse(byte[] serialized);
}
