// Stand-in for a Firestore pipeline stage's default options (renamed ResultTypes): DEFAULT, the options of a stage
// made without any.
package unnamed;

public final class ResultTypes {
    public static final ComputedType DEFAULT = new ComputedType();

    private ResultTypes() {
    }
}
