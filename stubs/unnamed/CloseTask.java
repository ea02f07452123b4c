// Stand-in for the surface processor node's fallback (kind 13): an output that the processor cannot take is closed.
package unnamed;

public class CloseTask implements Runnable {
    public final OutputSurface surface;
    public final byte kind;

    public CloseTask(OutputSurface surface, byte kind) {
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public void run() {
        surface.close();
    }
}
