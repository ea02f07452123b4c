// Stand-in for a renamed library class that the code names ProviderKey.
package unnamed;

public class ProviderKey {
}
