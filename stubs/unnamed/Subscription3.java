// Stand-in for a coroutine job of a camera session; the members the code calls are not written yet.
package unnamed;

public class Subscription3 {
}
