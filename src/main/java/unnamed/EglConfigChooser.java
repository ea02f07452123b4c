/*
 * Builds the key/value attribute list used to choose an EGL frame-buffer configuration, adding one
 * extra pair when the owner's glVersion is 2. It also reads single attributes back from a chosen
 * configuration through a one-slot buffer.
 */
package unnamed;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglConfigChooser implements EglConfigSource {
    public final int[] configAttribs;
    public final GlRenderer cachedOwner;
    public final GlRenderer owner;
    public final int[] valueBuffer;
    public final byte redSize;
    public final byte depthSize;

    public EglConfigChooser(GlRenderer owner, int redSize, int depthSize) {
        this.owner = owner;
        // Keys and values alternate, and the list ends with a single terminator key; redSize and
        // depthSize fill two value slots, so (owner, 8, 16) gives ..., 12321, 8, 12325, 16, ....
        int[] attribs = new int[]{12324, 8, 12323, 8, 12322, 8, 12321, redSize, 12325, depthSize, 12326, 0, 12344};
        this.cachedOwner = owner;
        if (this.cachedOwner.glVersion == 2) {
            // insert the renderable type attribute before the terminator
            int[] extendedAttribs = new int[15];
            // Copies the 12 pair entries but not the terminator at index 12, so the new pair lands
            // at 13 and 14 of the 15 slots with the terminator after it.
            System.arraycopy(attribs, 0, extendedAttribs, 0, 12);
            extendedAttribs[12] = 12352;
            extendedAttribs[13] = 4;
            extendedAttribs[14] = 12344;
            attribs = extendedAttribs;
        }

        this.configAttribs = attribs;
        this.valueBuffer = new int[1];
        // Narrowed to byte, so sizes above 127 wrap to negative values.
        this.redSize = (byte) redSize;
        this.depthSize = (byte) depthSize;
    }

    public final int getConfigAttrib(EGL10 egl10, EGLDisplay eglDisplay, EGLConfig eglConfig, int config) {
        int[] buffer = this.valueBuffer;
        // Every call overwrites the shared valueBuffer, and a failed query returns 0 instead of
        // raising an error.
        return egl10.eglGetConfigAttrib(eglDisplay, eglConfig, config, buffer) ? buffer[0] : 0;
    }
}
