package unnamed;

public final class ScaleStrategy extends DownsampleStrategy {
    public final byte mode;

    // The decode option that carries the strategy; by default the image is scaled to cover the target (mode 0).
    public static final DecodeOption OPTION = new DecodeOption("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
            new ScaleStrategy((byte) 0));

    public ScaleStrategy(byte mode) {
        this.mode = mode;
    }

    @Override
    public final float getScaleFactor(int sourceWidth, int sourceHeight, int destWidth, int destHeight) {
        byte mode = this.mode;
        if (mode != 0) {
            return 1;
        }
        return Math.max((float) destWidth / (float) sourceWidth, (float) destHeight / (float) sourceHeight);
    }

    @Override
    public final int getSampleSizeRounding(int sourceWidth, int sourceHeight, int destWidth, int destHeight) {
        byte mode = this.mode;
        return 2;
    }
}
