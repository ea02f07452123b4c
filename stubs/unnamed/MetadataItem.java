// Stand-in for Media3's Metadata.Entry: one entry of a track's metadata.
package unnamed;

public interface MetadataItem {
}
