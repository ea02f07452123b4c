// Stand-in for the media library's Metadata (renamed): the entries decoded from one sample.
package unnamed;

import java.util.Arrays;

public final class MetadataList {
    public final MediaMetadataEntry[] entries;

    public MetadataList(MediaMetadataEntry[] entries) {
        this.entries = entries;
    }

    @Override
    public final String toString() {
        return "entries=" + Arrays.toString(entries);
    }
}
