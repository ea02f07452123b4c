/*
 * Contract for loading a source into an Android media extractor, which may throw IOException, and
 * into a metadata retriever.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaReader {
    void readTracks(MediaExtractor mediaExtractor, Object source) throws IOException;

    void readMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object source);
}
