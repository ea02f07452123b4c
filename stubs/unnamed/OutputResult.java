// Stand-in for CameraX's surface output event: tells the consumer which output to let go of.
package unnamed;

public final class OutputResult {
    public final OutputHolder holder;

    public OutputResult(OutputHolder holder) {
        this.holder = holder;
    }
}
