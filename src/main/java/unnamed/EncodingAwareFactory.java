/*
 * Builds an EncodingDecoder only for encodings in the set given at construction, passing each
 * decoder the shared event context and callbacks.
 */
package unnamed;

import java.util.Set;

public final class EncodingAwareFactory implements EncodingFactory {
    public final DecodeCallbacks callbacks;
    public final EventContext eventContext;
    public final Set<Encoding> encodings;

    public EncodingAwareFactory(Set<Encoding> set, EventContext eventContext, DecodeCallbacks decodeCallbacks) {
        this.encodings = set;
        this.eventContext = eventContext;
        this.callbacks = decodeCallbacks;
    }

    @Override
    public final EncodingDecoder create(String str, Encoding encoding, ErrorPolicy errorPolicy) {
        // Any other encoding only logs a warning and yields null, which callers must check.
        if (this.encodings.contains(encoding)) {
            return new EncodingDecoder(this.eventContext, str, encoding, errorPolicy, this.callbacks);
        }
        Assert.warn("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.encodings);
        return null;
    }
}
