package unnamed;

/**
 * Forwards every ImageMetadata call to the wrapped CaptureResult. buildImageResult reads delegate
 * directly to recover it.
 */
public final class DelegatingSource2 extends CaptureResult implements ImageMetadata {
    public final CaptureResult delegate;
    /** The 3A states of the frame, when the camera reported them (the ZSL frame check reads them). */
    public FocusInfo focusInfo;

    public DelegatingSource2(CaptureResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void writeExif(ExifWriter exifWriter) {
        this.delegate.writeExif(exifWriter);
    }

    @Override
    public final TagCollection getTags() {
        return this.delegate.getTags();
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
