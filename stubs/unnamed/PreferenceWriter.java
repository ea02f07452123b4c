// Stand-in for a protobuf message item of a repeated field: the setters of its display name, description and
// timestamp that its builder (PreferenceWriterCommand) calls.
package unnamed;

public interface PreferenceWriter {
    void setDisplayName(String name);

    void setDescription(String description);

    void setTimestamp(long timestamp);
}
