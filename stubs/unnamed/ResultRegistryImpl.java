// Stand-in for a renamed Play services / Firebase internal (ResultRegistryImpl); only the members the code calls.
package unnamed;

public class ResultRegistryImpl {
}
