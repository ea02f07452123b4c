// Stand-in for the renamed library type that the single-method callbacks receive; they read nothing of it.
package unnamed;

public class CallbackPayload {
}
