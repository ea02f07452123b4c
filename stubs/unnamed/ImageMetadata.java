// Stand-in for the renamed library class ImageMetadata, with the members that its callers use.
package unnamed;

public interface ImageMetadata {
}
