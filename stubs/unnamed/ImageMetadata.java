// Stand-in for ImageMetadata (renamed library class).
package unnamed;

public interface ImageMetadata {
}
