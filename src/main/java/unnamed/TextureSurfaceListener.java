/*
 * Feeds TextureView surface callbacks into the owning TextureViewImpl's fields. When a surface
 * becomes available it is recorded, then either the pending request is signalled or the surface is
 * refreshed. On destroy, release is deferred while a surface future is outstanding. The first
 * frame update completes a one-shot completer.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TextureSurfaceListener implements TextureView.SurfaceTextureListener {
    public final TextureViewImpl owner;

    public TextureSurfaceListener(TextureViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        AppLog.log(3, "TextureViewImpl");
        // Stored before branching, so both the signalled request and updateSurface see the new
        // texture.
        this.owner.surfaceTexture = surfaceTexture;
        // While a surface future exists, the pending request is signalled instead of refreshing.
        if (this.owner.surfaceFuture != null) {
            // Throws NullPointerException if a future exists without a request.
            this.owner.surfaceRequest.getClass();
            Objects.toString(this.owner.surfaceRequest);
            AppLog.log(3, "TextureViewImpl");
            this.owner.surfaceRequest.surfaceReady.signal();
            return;
        }
        this.owner.updateSurface();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        TextureViewImpl owner = this.owner;
        owner.surfaceTexture = null;
        ScheduledTask2 surfaceFuture = owner.surfaceFuture;
        // With a future outstanding, the texture is kept in pendingSurfaceTexture. A handler
        // holding it is registered to run on the main executor when the future completes.
        if (surfaceFuture != null) {
            OfferHandler releaseHandler = new OfferHandler(this, surfaceTexture, (byte) 24);
            Executor mainExecutor = owner.textureView.getContext().getMainExecutor();
            surfaceFuture.addListener(new DelayedScrollRunnable(surfaceFuture, releaseHandler, (byte) 0), mainExecutor);
            owner.pendingSurfaceTexture = surfaceTexture;
            // Returning false tells TextureView not to release the texture itself.
            return false;
        }
        AppLog.log(3, "TextureViewImpl");
        // Returning true lets TextureView release the texture.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        AppLog.log(3, "TextureViewImpl");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // getAndSet clears the reference atomically, so each completer is completed at most once.
        FutureCompleter futureCompleter = (FutureCompleter) this.owner.surfaceFutureRef.getAndSet((Object) null);
        if (futureCompleter != null) {
            futureCompleter.complete((Object) null);
        }
    }
}
