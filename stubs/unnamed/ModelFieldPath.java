// Stand-in for a renamed Play services / Firebase internal (ModelFieldPath); only the members the code calls.
package unnamed;

public class ModelFieldPath {
}
