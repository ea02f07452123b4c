/*
 * Adds nothing to EventSinkBase; it is a separate concrete subtype that only inherits behavior.
 */
package unnamed;

public final class EmptyDerivedMessage extends EventSinkBase {
}
