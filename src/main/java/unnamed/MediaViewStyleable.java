// The app's own R.styleable arrays of its custom views under their shrunk name (index order as the views read them).
package unnamed;

import com.norvotix.languages.R;

public final class MediaViewStyleable {
    /** TextViewCustom: 0 font scale enabled, 1 auto-size step, 2 HTML text, 3 auto-size type, 4 size type, 5 auto-size unit. */
    public static final int[] textViewCustom = {
            R.attr.tvc_a_fontScaleEnabled, R.attr.tvc_b_autoSizeStep, R.attr.tvc_c_htmlText,
            R.attr.tvc_d_autoSizeType, R.attr.tvc_e_sizeType, R.attr.tvc_f_autoSizeUnit};

    /** CustomProgressBar: 0 the drawable shown at zero progress. */
    public static final int[] CUSTOM_PROGRESS_BAR = {R.attr.cpb_a_zeroDrawable};

    /** CircleProgressView (performance circle): 0 its layout mode (circleType). */
    public static final int[] circleProgressAttrs = R.styleable.performanceCircle;

    /** MediaContainerView: 0 its background colour. */
    public static final int[] attrs = R.styleable.MediaContainerView;
}
