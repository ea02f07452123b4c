// Stand-in for a renamed library class that the code names ProviderOptions.
package unnamed;

public class ProviderOptions {
}
