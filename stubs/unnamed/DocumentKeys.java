// Stand-in for a renamed Play services / Firebase internal (DocumentKeys); only the members the code calls.
package unnamed;

public class DocumentKeys {
    public static DocumentKeys empty() {
        return null;
    }
    public static DocumentKeySet EMPTY;
    public static KeySet EMPTY_KEYS;
    public static DocumentKeySet EMPTY_SET;
    public Object path;
    public SlashPath a;

    public DocumentKeys(SlashPath decodePath) {
        this.a = decodePath;
    }
    public static DocumentKeys fromName(Object a0) {
        return null;
    }
}
