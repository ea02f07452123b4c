// Stand-in for CameraX's Preview use case (renamed): a use case that streams to a preview surface.
package unnamed;

import android.util.Size;

public abstract class PreviewUseCase extends FeatureCombo {
    // the size the preview streams at, set when its pipeline is (re)built
    public Size previewSize;

    // The builder of the preview's session config for a stream of the given size.
    public CaptureUseCase.PipelineBuilder createPreviewConfig(Size size) {
        previewSize = size;
        return () -> sessionConfig;
    }
}
