// Stand-in for CameraX's CameraCaptureResult (renamed): a frame's tags and sensor timestamp.
package unnamed;

public abstract class CaptureResult {
    public abstract TagCollection getTags();

    // The sensor timestamp in nanoseconds, -1 when not known.
    public abstract long getTimestamp();

    // Adds what the result knows to the image's Exif data; the results here carry no flash or 3A states.
    public void writeExif(ExifWriter exifWriter) {
    }
}
