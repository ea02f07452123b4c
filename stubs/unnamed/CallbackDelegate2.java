// Stand-in for a dashboard controller that a suspend body waits on; the members the code calls are not written yet.
package unnamed;

public class CallbackDelegate2 {
}
