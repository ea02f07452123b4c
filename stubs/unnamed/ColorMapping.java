// Stand-in for the media library's colour helpers: ISO/IEC 23091-2 code points (as containers store
// them) to the platform's colour transfer and colour standard constants; -1 when there is none.
package unnamed;

import android.media.MediaFormat;

public final class ColorMapping {
    public static int toTransfer(int isoTransferCharacteristics) {
        switch (isoTransferCharacteristics) {
            case 1:
            case 6:
            case 7:
                return MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
            case 8:
                return MediaFormat.COLOR_TRANSFER_LINEAR;
            case 16:
                return MediaFormat.COLOR_TRANSFER_ST2084;
            case 18:
                return MediaFormat.COLOR_TRANSFER_HLG;
            default:
                return -1;
        }
    }

    public static int toSpace(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return MediaFormat.COLOR_STANDARD_BT709;
            case 4:
            case 5:
            case 6:
            case 7:
                return MediaFormat.COLOR_STANDARD_BT601_PAL;
            case 9:
                return MediaFormat.COLOR_STANDARD_BT2020;
            default:
                return -1;
        }
    }
}
