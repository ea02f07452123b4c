// Stand-in for the camera library's GL renderer checks before its input format changes: the renderer must be in
// the expected initialized state (its display set) and its input texture is bound again.
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public final class GlHelper {
    private GlHelper() {
    }

    public static void makeCurrent(Object display, boolean expectInitialized) {
        if ((display != null) != expectInitialized) {
            throw new IllegalStateException(expectInitialized ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void bindTexture(Object texture) {
        if (texture instanceof Integer) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, (Integer) texture);
        }
    }
}
