// Stand-in for a renamed Play services / Firebase internal (PackageInfoFactory); only the members the code calls.
package unnamed;

public class PackageInfoFactory {
}
