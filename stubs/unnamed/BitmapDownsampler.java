// Stand-in for Glide's Downsampler options: the bitmap format, hardware bitmaps and colour space a decode asks for.
package unnamed;

public final class BitmapDownsampler {
    public static final DecodeOption DECODE_FORMAT = new DecodeOption("com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeFormat", null);
    public static final DecodeOption ALLOW_HARDWARE = new DecodeOption("com.bumptech.glide.load.resource.bitmap.Downsampler.AllowHardwareDecode", Boolean.FALSE);
    public static final DecodeOption COLOR_SPACE = new DecodeOption("com.bumptech.glide.load.resource.bitmap.Downsampler.PreferredColorSpace", null);

    private BitmapDownsampler() {
    }
}
