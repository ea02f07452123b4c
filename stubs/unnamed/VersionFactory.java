// Stand-in for a renamed Play services / Firebase internal (VersionFactory); only the members the code calls.
package unnamed;

public class VersionFactory {
}
