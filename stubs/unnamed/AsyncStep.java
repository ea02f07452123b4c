// Stand-in for Guava's/CameraX's AsyncFunction (renamed): maps a future's value to the future of the next step.
package unnamed;

public interface AsyncStep {
    ChainableFuture applyAsync(Object input) throws Exception;
}
