// Stand-in for SettableFuture (renamed library class).
package unnamed;

public class SettableFuture {
}
