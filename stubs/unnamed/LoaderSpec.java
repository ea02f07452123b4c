// Stand-in for the renamed library class LoaderSpec, with the members that its callers use.
package unnamed;

public class LoaderSpec {
}
