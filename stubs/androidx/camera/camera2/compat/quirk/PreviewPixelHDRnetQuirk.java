// Stand-in for CameraX's PreviewPixelHDRnetQuirk: Pixel phones whose HDR+ preview looks wrong off the default aspect ratio.
package androidx.camera.camera2.compat.quirk;

import quirk.Quirk;

public final class PreviewPixelHDRnetQuirk implements Quirk {
}
