// Stand-in for FailingStream (renamed library class).
package unnamed;

public class FailingStream {
}
