// Stand-in for a renamed Play services / Firebase internal (BooleanTypeMapping); only the members the code calls.
package unnamed;

public class BooleanTypeMapping {
}
