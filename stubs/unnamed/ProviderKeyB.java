// Stand-in for a renamed library class that the code names ProviderKeyB.
package unnamed;

public class ProviderKeyB {
}
