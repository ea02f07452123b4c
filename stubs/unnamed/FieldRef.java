// Stand-in for Firestore's public FieldPath under another name; FieldPathArg is the class.
package unnamed;

public class FieldRef extends FieldPathArg {
    public FieldRef(ModelFieldPath internalPath) {
        super(internalPath);
    }
}
