// Stand-in for the renamed library class Provider, with the members that its callers use.
package unnamed;

public interface Provider {
}
