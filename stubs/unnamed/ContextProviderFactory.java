// Stand-in for ContextProviderFactory (renamed library class).
package unnamed;

public class ContextProviderFactory {
}
