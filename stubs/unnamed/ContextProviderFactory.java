// Stand-in for the renamed library class ContextProviderFactory, with the members that its callers use.
package unnamed;

public class ContextProviderFactory {
}
