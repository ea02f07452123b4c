/*
 * Sets the owning frame source's frameAvailable flag to true whenever the SurfaceTexture reports a
 * new frame; nothing here clears it.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener2 implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceTextureFrameSource owner;

    public FrameAvailableListener2(SurfaceTextureFrameSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        owner.frameAvailable.set(true);
    }
}
