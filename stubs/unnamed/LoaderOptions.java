// Stand-in for the renamed library class LoaderOptions, with the members that its callers use.
package unnamed;

public class LoaderOptions {
}
