// Stand-in for CancellationFuture (renamed library class).
package unnamed;

public class CancellationFuture {
}
