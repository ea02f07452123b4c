// Stand-in for a renamed Play services / Firebase internal (ListResult); only the members the code calls.
package unnamed;

public class ListResult {
}
