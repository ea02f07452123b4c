// Stand-in for a renamed Play services / Firebase internal (ModelFieldPath); only the members the code calls.
package unnamed;

public class ModelFieldPath {
    public void getSegment(int a0) {
    }
    public static PathBase EMPTY;
    public Object segments;
}
