// Stand-in for a renamed library class that the code names ProviderSource.
package unnamed;

public class ProviderSource {
}
