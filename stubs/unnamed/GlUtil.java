// Stand-in for the camera library's GL helpers: makes a renderer's EGL context current on this thread, and checks
// that a GL handle is in use. Without a GL context (none is made here) there is nothing to make current.
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class GlUtil {
    private GlUtil() {
    }

    public static void makeCurrent(Object glContext, boolean required) {
        if (glContext instanceof EGLContext) {
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            EGLSurface none = EGL14.EGL_NO_SURFACE;
            if (!EGL14.eglMakeCurrent(display, none, none, (EGLContext) glContext) && required) {
                throw new IllegalStateException("eglMakeCurrent failed");
            }
        } else if (required && glContext == null) {
            throw new IllegalStateException("No GL context to make current");
        }
    }

    public static void checkGlError(Object glHandle) {
        if (glHandle == null) {
            throw new IllegalStateException("The GL renderer is not initialized");
        }
    }
}
