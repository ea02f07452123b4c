/*
 * Concrete size configuration that hands every argument unchanged to BaseSizeConfig and adds no
 * state or behaviour.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizeConfig extends BaseSizeConfig {
    public SizeConfig(Size size, int i, String str, FormatOption formatOption, TimestampBase timestampBase, QualityOption qualityOption, FlashOption flashOption, ModeOption modeOption, List list) {
        super(size, i, str, formatOption, timestampBase, qualityOption, flashOption, modeOption, list);
    }
}
