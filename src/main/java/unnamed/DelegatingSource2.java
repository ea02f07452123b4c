package unnamed;

/**
 * Forwards every ImageMetadata call to the wrapped CaptureResult. buildImageResult reads delegate
 * directly to recover it.
 */
public final class DelegatingSource2 implements ImageMetadata {
    public final CaptureResult delegate;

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
