// Stand-in for the activity library's visual media type of the photo picker (PickVisualMedia's ImageOnly, ...):
// which kind of media the picker offers, as a MIME type.
package unnamed;

public class SettingsData {
    public static final SettingsData IMAGE_ONLY = new SettingsData("image/*");

    public final String mimeType;

    public SettingsData(String mimeType) {
        this.mimeType = mimeType;
    }
}
