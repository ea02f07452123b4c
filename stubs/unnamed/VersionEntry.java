// Stand-in for a renamed Play services / Firebase internal (VersionEntry); only the members the code calls.
package unnamed;

public class VersionEntry {
}
