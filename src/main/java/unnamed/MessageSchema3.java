/*
 * Contract for a schema for one message type, which creates, merges, parses, serializes, hashes,
 * compares, validates and freezes messages passed as plain Objects or Delegates.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema3 {
    void mergeFrom(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    Delegate newInstance();

    int computeHashCode(Delegate message);

    void mergeFromReader(Object message, MessageReader reader, ExtensionLookup extensions) throws IOException;

    int getSerializedSize(Delegate message);

    void mergeFromBytes(Object message, byte[] data, int position, int limit, DecodeState state) throws MessageParseException;

    void writeTo(Object message, TaggedDispatcher writer) throws IOException;

    boolean isEqual(Delegate message, Delegate other);
}
