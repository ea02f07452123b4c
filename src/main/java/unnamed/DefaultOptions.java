/*
 * Builds one shared default configuration when the class loads: at most 2 images, rotation 0, an
 * owner holder with the default size state, preview shown and the default output format. The
 * options are frozen through ConfigSource2.build and wrapped in a single ConfigWrapper that every
 * reader shares.
 */
package unnamed;

public final class DefaultOptions {
    public static final ConfigWrapper defaultOptions;

    static {
        SizeState sizeState;
        sizeState = SizeState.DEFAULT;
        OwnerHolder ownerHolder = new OwnerHolder(sizeState);
        AnalysisConfigBuilder optionsBuilder = new AnalysisConfigBuilder((byte) 2);
        MutableOptions mutableOptions = optionsBuilder.options;
        mutableOptions.put(CaptureOptions.MAX_IMAGES, 2);
        mutableOptions.put(ImageConfigOptions.ROTATION, 0);
        mutableOptions.put(ImageConfigOptions.OWNER, ownerHolder);
        mutableOptions.put(CaptureOptions.SHOW_PREVIEW, Boolean.TRUE);
        mutableOptions.put(ImageOptions.FORMAT, OutputFormat.DEFAULT);
        defaultOptions = new ConfigWrapper(ConfigSource2.build(mutableOptions));
    }
}
