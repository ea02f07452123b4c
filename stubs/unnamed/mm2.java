// Stand-in for Firestore's public FieldPath under its shrunk name; FieldPathArg is the class.
package unnamed;

public class mm2 extends FieldPathArg {
    public mm2(ModelFieldPath internalPath) {
        super(internalPath);
    }
}
