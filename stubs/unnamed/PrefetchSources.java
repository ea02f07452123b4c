// Stand-in for PrefetchSources (renamed library class).
package unnamed;

public class PrefetchSources {
}
