/*
 * Contract for the per-message-type operations: creating an instance, parsing it from a byte range
 * or merging it from a reader or another message, sizing, comparing, hashing, checking
 * initialization and freezing it.
 */
package unnamed;

public interface MessageSchema4 {
    boolean equals(MessageInstance message, MessageInstance other);

    int getSerializedSize(MessageInstance message);

    int hashCode(MessageInstance message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    MessageInstance newInstance();

    /**
     * Parses bytes in the range from offset up to limit into an existing message.
     */
    void parseInto(Object message, byte[] data, int offset, int limit, PlaybackPosition position) throws StreamIOException;

    void mergeFromReader(Object message, CallbackDelegate3 reader) throws ReaderException;

    void mergeFrom(Object message, Object other);

    // Writes the message's fields to the writer; a schema that keeps no field table cannot.
    default void writeTo(Object message, Object writer) {
        throw new UnsupportedOperationException("No field table to write " + message.getClass().getName());
    }
}
