// Stand-in for the surface processor node's hand-over of an output (kind 9): the processor takes the output surface.
package unnamed;

public class SurfaceTask implements Runnable {
    public final SurfaceProcessorWrapper processor;
    public final OutputSurface surface;
    public final byte kind;

    public SurfaceTask(SurfaceProcessorWrapper processor, OutputSurface surface, byte kind) {
        this.processor = processor;
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (processor.outputs) {
            processor.outputs.add(surface);
        }
    }
}
