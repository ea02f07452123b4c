// Stand-in for a renamed Play services / Firebase internal (FieldPathArg); only the members the code calls.
package unnamed;

public class FieldPathArg {
    public static Object fromDotSeparated(String a0) {
        return null;
    }
    public ModelFieldPath internalPath;
}
