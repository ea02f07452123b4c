// Stand-in for the renamed library class Provider (the dependency injection provider), with the members that its callers use.
package unnamed;

public interface Provider {
    Object get();
}
