// Stand-in for a renamed Play services / Firebase internal (PathKey); only the members the code calls.
package unnamed;

public class PathKey {
}
