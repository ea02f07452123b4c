// Stand-in for CompleterFuture (renamed library class).
package unnamed;

public class CompleterFuture {
}
