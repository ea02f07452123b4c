// Stand-in for a renamed library class that the code names ProviderInstance.
package unnamed;

public class ProviderInstance {
}
