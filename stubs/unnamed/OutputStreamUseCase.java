// Stand-in for camera-pipe's OutputStream.StreamUseCase (renamed): a value of an output configuration.
package unnamed;

public final class OutputStreamUseCase {
    public final long value;

    public OutputStreamUseCase(long value) {
        this.value = value;
    }
}
