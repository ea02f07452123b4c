// Stand-in for a renamed Play services / Firebase internal (NoResourcesListener); only the members the code calls.
package unnamed;

public class NoResourcesListener {
}
