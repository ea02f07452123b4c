/*
 * Keeps an immutable, ordered table of message codecs keyed by each codec's encoding name, plus a
 * precomputed US-ASCII byte string listing the advertised names joined by commas. Each new encoder
 * is derived from a base encoder with one codec added or replaced, and the base is left unchanged.
 * The static default is built by chaining two such steps from an empty encoder.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MessageEncoder {
    public static final NameKey COMMA_JOINER = new NameKey(String.valueOf(','));
    public static final MessageEncoder defaultEncoder;
    public final Map entries;
    public final byte[] encodedBytes;

    static {
        // The default starts empty, then adds a TaggedValue codec that is advertised, then a
        // TypeTag.TAG1 codec that is not. So only the TaggedValue name ends up in the default's
        // encodedBytes.
        MessageEncoder emptyEncoder = new MessageEncoder();
        MessageEncoder encoder = new MessageEncoder(new TaggedValue((byte) 7), true, emptyEncoder);
        defaultEncoder = new MessageEncoder(TypeTag.TAG1, false, encoder);
    }

    public MessageEncoder() {
        this.entries = new LinkedHashMap(0);
        this.encodedBytes = new byte[0];
    }

    public MessageEncoder(MessageCodec tagKey, boolean value, MessageEncoder base) {
        String tagKeyName = tagKey.getMessageEncoding();
        // Commas are barred because encodedBytes uses a comma as the separator between names.
        Preconditions4.checkCondition("Comma is currently not allowed in message encoding", !tagKeyName.contains(","));
        int newSize = base.entries.size();
        // The capacity is the base size when the name is being replaced and one more when it is
        // new. With base {a, b}, adding b gives 2 and adding c gives 3.
        int estimatedSize = base.entries.containsKey(tagKey.getMessageEncoding()) ? newSize : newSize + 1;
        Map entries = new LinkedHashMap(estimatedSize);
        for (CodecEntry entry : (Collection<CodecEntry>) base.entries.values()) {
            String key = entry.codec.getMessageEncoding();
            // The entry with the same name is skipped here and put again below, so a replaced
            // codec moves to the end of the insertion order.
            if (!key.equals(tagKeyName)) {
                entries.put(key, new CodecEntry(entry.codec, entry.advertised));
            }
        }
        entries.put(tagKeyName, new CodecEntry(tagKey, value));
        this.entries = Collections.unmodifiableMap(entries);
        Set<String> encodedKeys = new HashSet<>(this.entries.size());
        for (Map.Entry e : (Set<Map.Entry>) this.entries.entrySet()) {
            if (((CodecEntry) e.getValue()).advertised) {
                encodedKeys.add((String) e.getKey());
            }
        }
        // The names come from a HashSet, so their order in the byte string is not tied to the
        // map's insertion order.
        this.encodedBytes = COMMA_JOINER.join(Collections.unmodifiableSet(encodedKeys)).getBytes(Charset.forName("US-ASCII"));
    }
}
