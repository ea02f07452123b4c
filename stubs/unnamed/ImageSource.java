// Stand-in for a renamed Play services / Firebase internal (ImageSource); only the members the code calls.
package unnamed;

public class ImageSource {
    public ImageProxy acquireLatestImage() {
        return null;
    }
    public static void close() {
    }
    public void createException(String a0) {
    }
    public void enterField(String a0) {
    }
    public static Object getBufferSize() {
        return null;
    }
    public static Object getCapacity() {
        return null;
    }
    public static Object getCount() {
        return null;
    }
    public static Object getPosition() {
        return null;
    }
    public static Object getSurface() {
        return null;
    }
    public boolean isUpdateAllowed() {
        return false;
    }
    public static boolean needsRefill(Query a0, int a1, KeySet a2, DocumentKey a3) {
        return false;
    }
    public static Object peek() {
        return null;
    }
    public DocumentResult queryFromIndex(Query a0) {
        return null;
    }
    public static void release() {
    }
    public static Object snapshot() {
        return null;
    }
    public Object arrayElement;
    public Object cacheSerializer;
    public Object config;
    public static boolean enabled;
    public boolean initialized;
    public Object localRunner;
    public FieldPath path;
    // TODO class FieldPath
    public ImageReader imageReader;
    public byte kind;
    public TrueOrFalseArticleFragment owner;
    public LinearLayout arg2;
    public boolean isTrueAnswer;

    public ImageSource(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    public ImageSource(byte kind, TrueOrFalseArticleFragment owner, LinearLayout arg2, boolean isTrueAnswer) {
        this.kind = kind;
        this.owner = owner;
        this.arg2 = arg2;
        this.isTrueAnswer = isTrueAnswer;
    }
}
