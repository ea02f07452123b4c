// Stand-in for a renamed library internal (FieldTransform); only the members the code calls.
package unnamed;

public class FieldTransform {
}
