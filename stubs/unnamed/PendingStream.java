// Stand-in for PendingStream (renamed library class).
package unnamed;

public class PendingStream {
}
