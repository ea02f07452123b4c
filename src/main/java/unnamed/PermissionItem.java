package unnamed;

/** One plan card of the video-ads subscription offer: code, texts and whether it is the chosen one. */
public class PermissionItem {
    public final byte code;
    public final String title;
    public final String subtitle;
    public final String value;
    public final String label;
    public boolean selected;

    public PermissionItem(int code, String title, String subtitle, String value, String label, boolean selected) {
        this.code = (byte) code;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.label = label;
        this.selected = selected;
    }
}
