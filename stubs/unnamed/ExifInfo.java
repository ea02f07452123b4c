// Stand-in for CameraX's Exif helper: the rotation that the image's Exif orientation asks for.
package unnamed;

public class ExifInfo {
    public final ExifReader reader;

    public ExifInfo(ExifReader reader) {
        this.reader = reader;
    }

    public int getOrientation() {
        return reader.getIntAttribute(1, "Orientation");
    }

    // Degrees clockwise: 90 for orientations 6 and 7, 180 for 3 and 4, 270 for 5 and 8, else 0.
    public int getRotation() {
        switch (getOrientation()) {
            case 3:
            case 4:
                return 180;
            case 5:
            case 8:
                return 270;
            case 6:
            case 7:
                return 90;
            default:
                return 0;
        }
    }
}
