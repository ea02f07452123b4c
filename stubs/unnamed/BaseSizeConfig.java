// Stand-in for the renamed output size configuration of the camera library.
package unnamed;

import android.util.Size;
import java.util.List;

public class BaseSizeConfig {
    public final Size size;
    public final int format;
    public final String name;
    public final FormatOption formatOption;
    public final TimestampBase timestampBase;
    public final QualityOption qualityOption;
    public final FlashOption flashOption;
    public final ModeOption modeOption;
    public final List options;

    public BaseSizeConfig(Size size, int format, String name, FormatOption formatOption, TimestampBase timestampBase,
            QualityOption qualityOption, FlashOption flashOption, ModeOption modeOption, List options) {
        this.size = size;
        this.format = format;
        this.name = name;
        this.formatOption = formatOption;
        this.timestampBase = timestampBase;
        this.qualityOption = qualityOption;
        this.flashOption = flashOption;
        this.modeOption = modeOption;
        this.options = options;
    }
}
