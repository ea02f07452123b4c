// Stand-in for Firebase Performance's renamed config resolver (its settings); no settings are read here.
package unnamed;

public class PerfConfigResolver {
}
