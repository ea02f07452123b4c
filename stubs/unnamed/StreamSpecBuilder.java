// Stand-in for CameraX's StreamSpec.Builder (renamed): a stream spec with another resolution.
package unnamed;

import android.util.Size;

public final class StreamSpecBuilder {
    public Size resolution;
    public final SizeSelection source;

    public StreamSpecBuilder(SizeSelection source) {
        this.source = source;
        this.resolution = source.resolution;
    }

    /**
     * Returns a SizeSelection, where CameraX's builder returns a StreamSpec.
     */
    public SizeSelection build() {
        SizeSelection spec = new SizeSelection();
        spec.resolution = resolution;
        spec.cropRect = source.cropRect;
        spec.surfaceSize = source.surfaceSize;
        return spec;
    }
}
