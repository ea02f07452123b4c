// Stand-in for Play in-app review's service client as its install callback holds it (renamed CallbackDelegate): the
// review service is never bound here (the review request fails first), so the callback only keeps it.
package unnamed;

public class CallbackDelegate {
}
