// Stand-in for ExoPlayer's ExoPlaybackException: a renderer's failure, with the renderer, its format
// and the period it was playing.
package unnamed;

public class RendererException extends RuntimeException {
    public final int type;
    public final int errorCode;
    public final String rendererName;
    public final int rendererIndex;
    public final Format rendererFormat;
    public final int rendererFormatSupport;
    public final MediaPeriodId mediaPeriodId;
    public final boolean isRecoverable;

    public RendererException(int type, Throwable cause, int errorCode, String rendererName, int rendererIndex, Format rendererFormat, int rendererFormatSupport, MediaPeriodId mediaPeriodId, boolean isRecoverable) {
        // Every type gets the renderer message with the support as a number; ExoPlayer words it by
        // type and names the support level.
        super(rendererName + " error, index=" + rendererIndex + ", format=" + rendererFormat + ", format_supported=" + rendererFormatSupport, cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.mediaPeriodId = mediaPeriodId;
        this.isRecoverable = isRecoverable;
    }
}
