/*
 * Moves SurfaceTexture frame updates onto a Handler's thread. Each frame-available callback posts
 * this object, and run then latches the newest frame with updateTexImage if a texture has been
 * set.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener, Runnable {

	public static final int[] CONFIG_ATTRIBS = new int[]
	{
		12352, 4,
		12324, 8,
		12323, 8,
		12322, 8,
		12321, 8,
		12325, 0,
		12327, 12344,
		12339, 4,
		12344
	};

	public final Handler handler;
	public final int[] scratchInts;

	public SurfaceTexture surfaceTexture;

	public EGLContext eglContext;

	public EGLSurface eglSurface;

	public EGLDisplay eglDisplay;

	public FrameAvailableListener(Handler handler)
	{
		this.handler = handler;
		scratchInts = new int[1];
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture)
	{
		handler.post(this);
	}

	@Override
	public void run()
	{
		SurfaceTexture surfaceTexture = this.surfaceTexture;
		if (surfaceTexture != null)
		{
			try
			{
				// Any RuntimeException from the update is dropped so that it does not reach the
				// Handler's thread.
				surfaceTexture.updateTexImage();
			}
			catch (RuntimeException e)
			{
				// Do nothing.
			}
		}
	}
}
