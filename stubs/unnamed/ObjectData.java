// Stand-in for a renamed Play services / Firebase internal (ObjectData); only the members the code calls.
package unnamed;

public class ObjectData {
    public void set(ModelFieldPath a0, ParsedValue a1) {
    }
}
