// Stand-in for a renamed Play services / Firebase internal (BundleCallback); only the members the code calls.
package unnamed;

public class BundleCallback {
}
