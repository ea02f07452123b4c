// Stand-in for a renamed Play services / Firebase internal (ConcatTypeMapping); only the members the code calls.
package unnamed;

public class ConcatTypeMapping {
}
