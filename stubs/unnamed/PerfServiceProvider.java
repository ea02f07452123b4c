// Stand-in for the renamed dependency provider as Firebase Performance's module names its service providers; another name for
// ValueProvider.
package unnamed;

public interface PerfServiceProvider extends ValueProvider {
}
