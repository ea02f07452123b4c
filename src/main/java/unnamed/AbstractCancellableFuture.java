/*
 * Reports cancellation by checking whether the inherited stored value is a CancellationMarker.
 */
package unnamed;

public abstract class AbstractCancellableFuture extends FutureBase implements SettingsOrBuilder {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancellationMarker;
    }
}
