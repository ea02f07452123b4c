// Stand-in for the renamed library class HandlerRegistry, with the members that its callers use.
package unnamed;

public final class HandlerRegistry {
}
