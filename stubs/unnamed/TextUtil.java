// Stand-in for the media library's Util text helpers under another name: StringFormatter's joins, and the log tag.
package unnamed;

public class TextUtil extends StringFormatter {
    public static final String TAG = "Util";
}
