// Stand-in for the media library's SCTE-35 splice command base: what a splice information section carries.
package unnamed;

public abstract class SectionCommand implements MediaMetadataEntry {
}
