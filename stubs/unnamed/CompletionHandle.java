// Stand-in for the handle that a job's completion registration returns; dispose() removes the handler.
package unnamed;

public interface CompletionHandle extends DisposableHandle {
}
