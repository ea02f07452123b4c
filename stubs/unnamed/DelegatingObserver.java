// Stand-in for a renamed Play services / Firebase internal (DelegatingObserver); only the members the code calls.
package unnamed;

public class DelegatingObserver {
    public TaskEmitter owner;
    public CompletionObserver emitter;

    public DelegatingObserver(TaskEmitter owner, CompletionObserver emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }
}
