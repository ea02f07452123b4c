/*
 * A subclass of TransferListener that adds no fields or behaviour.
 */
package unnamed;

public final class Placeholder extends TransferListener {
}
