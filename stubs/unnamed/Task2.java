// A frame tracker's queued step: completes the pending signal it carries with the case that fired
// (kind 0, 1 or 2 with the frame's metadata; kind 3 when capture stopped).
package unnamed;

public final class Task2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public Task2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (first instanceof CompletionSignal) {
            ((CompletionSignal) first).complete(second);
        } else if (second instanceof CompletionSignal) {
            ((CompletionSignal) second).complete(first);
        }
    }
}
