/*
 * Builds one shared image-analysis config when the class loads. It writes a 640x480 default
 * resolution, priority 1, aspect ratio 0, a size selector holding the enabled default resolution,
 * and SDR dynamic range into a single option set, which is then wrapped into the final config.
 */
package unnamed;

import android.util.Size;

public final class AnalysisConfigHolder {
    public static final AnalysisConfig config;

    static {
        Size size = new Size(640, 480);
        Size defaultResolution = Resolutions.DEFAULT;
        SizeState resolutionSelector = new SizeState();

        resolutionSelector.size = defaultResolution;
        resolutionSelector.enabled = true;
        // The selector is enabled and carries Resolutions.DEFAULT, separate from the fixed 640x480
        // size.
        OwnerHolder holder = new OwnerHolder(resolutionSelector);

        AnalysisConfigBuilder configuration = new AnalysisConfigBuilder((byte) 0);
        ConfigOption flagOption = ImageConfigOptions.DEFAULT_RESOLUTION;
        MutableOptions options = configuration.options;
        options.insert(flagOption, size);

        options.insert(CaptureOptions.PRIORITY, 1);
        options.insert(ImageConfigOptions.ASPECT_RATIO, 0);
        options.insert(ImageConfigOptions.SIZE_SELECTOR, holder);

        DynamicRangeMode rangeMode = DynamicRangeMode.SDR;
        AnalysisConfig built = null;
        // rangeMode is fixed to SDR, the only mode for which the config is built.
        if (rangeMode.equals(DynamicRangeMode.SDR)) {
            options.insert(InputOptions.DYNAMIC_RANGE, rangeMode);
            built = new AnalysisConfig(ConfigSource2.from(options));
        } else {
            Checks.fail("ImageAnalysis currently only supports SDR");
        }
        config = built;
    }
}
