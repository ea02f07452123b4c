// Stand-in for one request of the remote-call library's session, resolved by an ItemCallback.
package unnamed;

public class ItemRequest {
}
