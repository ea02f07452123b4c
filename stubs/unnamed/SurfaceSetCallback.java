// Stand-in for the dual surface processor's close callback of an output (kind 2): the processor and the output that leaves it.
package unnamed;

public class SurfaceSetCallback {
    public final CameraSurface processor;
    public final OutputHolder output;
    public final byte kind;

    public SurfaceSetCallback(CameraSurface processor, OutputHolder output, byte kind) {
        this.processor = processor;
        this.output = output;
        this.kind = kind;
    }
}
