// Stand-in for the camera library's JPEG metadata corrector (CameraX): the incorrect-JPEG-metadata quirk of this
// device, or null when the device has none.
package unnamed;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

public final class JpegMetadataCorrector {
    public final IncorrectJpegMetadataQuirk quirk;

    public JpegMetadataCorrector(QuirkSettings quirks) {
        this.quirk = (IncorrectJpegMetadataQuirk) quirks.get(IncorrectJpegMetadataQuirk.class);
    }
}
