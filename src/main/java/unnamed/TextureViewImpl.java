/*
 * Preview implementation that shows camera frames in a TextureView. onSurfaceRequested records the
 * request and its resolution, swaps in a fresh TextureView and cancels the callback of an earlier
 * pending request. updateSurface then hands a Surface over the view's SurfaceTexture to the
 * request once resolution, texture and request are all present. markReady and reattachSurface put
 * a pending SurfaceTexture back onto the view. waitForNextFrame returns a task whose completer is
 * kept in surfaceFutureRef.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImpl extends PreviewImpl {

    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    /**
     * Set by markReady; together with pendingSurfaceTexture it decides whether reattachSurface
     * does anything.
     */
    public boolean isSurfaceReady;
    public SurfaceTexture pendingSurfaceTexture;
    public ScheduledTask2 surfaceFuture;
    public SourceProvider2 surfaceRequest;
    public ChangeCallback surfaceCallback;
    public AtomicReference surfaceFutureRef = new AtomicReference();



    public TextureViewImpl(FrameLayout parent, PreviewConfig previewConfig) {
        super(parent, previewConfig);
    }

    @Override
    public final View getView() {
        return textureView;
    }

    @Override
    public final Bitmap getPreviewBitmap() {
        if (textureView == null || !textureView.isAvailable())
            return null;

        return textureView.getBitmap();
    }

    @Override
    public final void reattachSurface() {
        // Needs both markReady and a pending texture; otherwise nothing changes.
        if (!this.isSurfaceReady || this.pendingSurfaceTexture == null) {
            return;
        }

        SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
        SurfaceTexture pendingSurfaceTexture = this.pendingSurfaceTexture;
        // If the view already holds the pending texture, the ready flag and the pending texture
        // are both left as they are.
        if (surfaceTexture != pendingSurfaceTexture) {
            this.textureView.setSurfaceTexture(pendingSurfaceTexture);
            this.pendingSurfaceTexture = null;
            this.isSurfaceReady = false;
        }
    }

    /**
     * Marks the pending {@link SurfaceTexture} as ready to be reattached to the view.
     */
    @Override
    public final void markReady() {
        this.isSurfaceReady = true;
    }

    @Override
    public final void onSurfaceRequested(final SourceProvider2 request, final ChangeCallback callback) {
        this.resolution = request.resolution;
        // Throws NullPointerException when the request carries no resolution, before any view is
        // created.
        Objects.requireNonNull(this.resolution);

        final FrameLayout parent = this.container;

        this.textureView = new TextureView(parent.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                this.resolution.getWidth(),
                this.resolution.getHeight());
        this.textureView.setLayoutParams(params);

        this.textureView.setSurfaceTextureListener(new TextureSurfaceListener(this));

        // Only the new TextureView stays in the container; any earlier view is removed.
        parent.removeAllViews();
        parent.addView(this.textureView);

        // A previous request that is still pending has its callback cancelled, so it is not left
        // waiting after being replaced.
        if (this.surfaceRequest != null && this.surfaceRequest.isPending()) {
            if (this.surfaceCallback != null) {
                this.surfaceCallback.onCancel();
                this.surfaceCallback = null;
            }
        }

        this.surfaceRequest = request;
        this.surfaceCallback = callback;

        final Executor executor = this.textureView.getContext().getMainExecutor();

        final DeferredAction cancelAction = new DeferredAction(this, request, (byte) 14);
        final ResolvingFuture cancellationFuture = request.cancellationCompleter.cancellationFuture;
        // The cancel action runs on the main executor when the request's cancellation future
        // completes; without such a future none is registered.
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelAction, executor);
        }

        this.updateSurface();
    }

    public final void updateSurface() {

        // Returns early until all three inputs exist; for example, when onSurfaceRequested runs
        // before the view has a SurfaceTexture, nothing happens until a later call.
        if (this.resolution == null || this.surfaceTexture == null || this.surfaceRequest == null) {
            return;
        }

        // The texture's buffer is sized to the requested resolution before a Surface is created
        // over it.
        this.surfaceTexture.setDefaultBufferSize(
                this.resolution.getWidth(),
                this.resolution.getHeight());

        final Surface surface = new Surface(this.surfaceTexture);

        final SourceProvider2 request = this.surfaceRequest;
        final ScheduledTask2 future;
        future = ScheduledTask2.getFuture(
                new SurfaceProvideResolver(this, surface, (byte) 21));
        this.surfaceFuture = future;

        final Executor mainExecutor = this.textureView.getContext().getMainExecutor();

        future.delegate.addListener(new SurfaceReleaseTask(this, surface, future, request, (byte) 8), mainExecutor);
        this.isReady = true;
        this.notifyReady();
    }

    @Override
    public final FutureResult waitForNextFrame() {
        FutureCompleter completer = new FutureCompleter();
        completer.future = new ResolvingFuture();
        ScheduledTask2 task = new ScheduledTask2(completer);
        completer.resolver = task;
        completer.tag = Analytics.class;
        try{
            // Replaces any completer stored by an earlier call.
            this.surfaceFutureRef.set(completer);
            completer.tag = "textureViewImpl_waitForNextFrame";
        }catch (Exception e){
            task.fail(e);
        }
        return task;
    }

}
