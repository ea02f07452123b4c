// Stand-in for a renamed Play services / Firebase internal (ChangeSource); only the members the code calls.
package unnamed;

public class ChangeSource {
    public static Object createEmpty(DocumentKeys a0) {
        return null;
    }
    public Object key;
}
