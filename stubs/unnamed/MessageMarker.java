// Stand-in for the message marker interface that EmptyMessageMarker implements.
package unnamed;

public interface MessageMarker {
}
