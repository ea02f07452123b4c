// Stand-in for the renamed dependency provider as Firebase Performance's module names its component providers; another name
// for ValueProvider.
package unnamed;

public interface PerfComponentProvider extends ValueProvider {
}
