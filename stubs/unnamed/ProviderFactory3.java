// Stand-in for ProviderFactory3 (renamed library class).
package unnamed;

public class ProviderFactory3 {
}
