// Stand-in for a renamed library class that the code names ProviderResult.
package unnamed;

public class ProviderResult {
}
