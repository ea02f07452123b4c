// Stand-in for a renamed Play services / Firebase internal (StringTypeMapping); only the members the code calls.
package unnamed;

public class StringTypeMapping {
}
