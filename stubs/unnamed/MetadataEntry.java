// Stand-in for an event's metadata entry in the transport event store (renamed): one key and its value.
package unnamed;

import java.util.Objects;

public final class MetadataEntry {
    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry other = (MetadataEntry) o;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, value);
    }
}
