/*
 * Implements MessageMarker with no members of its own.
 */
package unnamed;

public final class EmptyMessageMarker implements MessageMarker {
}
