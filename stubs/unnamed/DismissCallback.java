// Stand-in for a renamed Play services / Firebase internal (DismissCallback); only the members the code calls.
package unnamed;

public class DismissCallback {
}
