// Stand-in for the renamed library class SettableFuture, with the members that its callers use.
package unnamed;

public class SettableFuture {
}
