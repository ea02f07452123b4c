// Stand-in for the renamed capture use case of the camera library: session handle, surface, config, resolution and
// the pipeline it builds from them.
package unnamed;

public class CaptureUseCase extends UseCase {
    public interface PipelineBuilder {
        Object build();
    }

    public CaptureSessionHandle sessionHandle;
    public DeferrableSurface surface;
    public Object surfaceConfig;
    public ResolutionInfo resolution;
    public PipelineBuilder pipelineConfig;
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }

    public PipelineBuilder createPipelineConfig(SurfaceConfig config, ResolutionInfo resolution) {
        return () -> new Object[] {config, resolution};
    }
}
