// Stand-in for a renamed library class that the code names ProviderKeyA.
package unnamed;

public class ProviderKeyA {
}
