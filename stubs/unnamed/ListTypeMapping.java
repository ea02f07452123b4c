// Stand-in for a renamed Play services / Firebase internal (ListTypeMapping); only the members the code calls.
package unnamed;

public class ListTypeMapping {
}
