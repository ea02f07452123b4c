// Stand-in for a renamed coroutine idle timeout of a camera session; the members the code calls are not written yet.
package unnamed;

public class IdleTimeout {
}
