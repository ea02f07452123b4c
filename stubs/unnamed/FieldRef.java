// Stand-in for Firestore's public FieldPath (renamed): a field name, dots separating nested fields.
package unnamed;

public class FieldRef {
    public final String path;

    public FieldRef(String path) {
        this.path = path;
    }

    public static FieldRef of(String path) {
        return new FieldRef(path);
    }

    public static FieldRef a(String path) { return of(path); }
}
