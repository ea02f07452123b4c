// Stand-in for a renamed library class that the code names ProviderScope.
package unnamed;

public class ProviderScope {
}
