// Stand-in for Firestore's public FieldPath under its shrunk name; FieldRef is the class.
package unnamed;

public class mm2 extends FieldRef {
    public mm2(String path) {
        super(path);
    }
}
