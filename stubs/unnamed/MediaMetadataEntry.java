// Stand-in for the media library's Metadata.Entry: one piece of timed metadata in a stream (a splice command, ...).
package unnamed;

public interface MediaMetadataEntry {
}
