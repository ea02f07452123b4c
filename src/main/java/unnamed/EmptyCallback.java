/*
 * Shared stateless RequestBody2 whose perform() does nothing, for callers needing a no-op.
 */
package unnamed;

public final class EmptyCallback implements RequestBody2 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void perform() {}
}
