// Stand-in for CameraX's image info: the frame's tags and timestamp, and writing them into the Exif data.
package unnamed;

public interface ImageMetadata {
    void writeExif(ExifWriter exifWriter);

    TagCollection getTags();

    long getTimestamp();
}
