// Stand-in for the renamed library class PrefetchSources, with the members that its callers use.
package unnamed;

public class PrefetchSources {
}
