// Stand-in for the concurrent futures library's exceptions; kind 2 is the completer that was
// garbage collected before it set the future.
package unnamed;

public final class FutureException extends RuntimeException {
    public final byte kind;

    public FutureException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
