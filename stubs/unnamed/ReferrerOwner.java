// Stand-in for a renamed Play services / Firebase internal (ReferrerOwner); only the members the code calls.
package unnamed;

public class ReferrerOwner {
}
