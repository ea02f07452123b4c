/*
 * Configures an Android ImageDecoder once the image header is known. It picks a hardware or
 * software allocator, sets a low-RAM memory policy for RGB_565 requests, and sets a target size
 * scaled by a ScaleStrategy and a target color space. Settings are read once from DecodeOptions in
 * the constructor and applied in onHeaderDecoded, which ImageDecoder calls before decoding pixels.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Log;
import android.util.Size;

public final class ResizingHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final HardwareBitmapPolicy policy = HardwareBitmapPolicy.getInstance();
    public final int targetWidth;
    public final int targetHeight;
    public final BitmapDecodeFormat preferredConfig;
    public final ScaleStrategy scaler;
    public final boolean hardwareAllowed;
    public final ColorSpacePreference colorSpace;

    public ResizingHeaderListener(int width, int height, DecodeOptions decodeOptions) {
        this.targetWidth = width;
        this.targetHeight = height;
        this.preferredConfig = (BitmapDecodeFormat) decodeOptions.get(BitmapDownsampler.DECODE_FORMAT);
        this.scaler = (ScaleStrategy) decodeOptions.get(ScaleStrategy.OPTION);
        DecodeOption decodeOption = BitmapDownsampler.ALLOW_HARDWARE;
        // A missing ALLOW_HARDWARE option counts as false.
        this.hardwareAllowed = decodeOptions.get(decodeOption) != null && ((Boolean) decodeOptions.get(decodeOption)).booleanValue();
        this.colorSpace = (ColorSpacePreference) decodeOptions.get(BitmapDownsampler.COLOR_SPACE);
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        HardwareBitmapPolicy policy = this.policy;
        int requestedWidth = this.targetWidth;
        int requestedHeight = this.targetHeight;
        // The policy sees the requested dimensions as given, before Integer.MIN_VALUE is replaced
        // below.
        boolean useHardware = policy.isHardwareConfigAllowed(requestedWidth, requestedHeight, this.hardwareAllowed, false);
        // Allocator 3 is ALLOCATOR_HARDWARE and 1 is ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(useHardware ? 3 : 1);
        if (this.preferredConfig == BitmapDecodeFormat.PREFER_RGB_565) {
            // Policy 0 is MEMORY_POLICY_LOW_RAM, set only when RGB_565 is preferred.
            imageDecoder.setMemorySizePolicy(0);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        // Integer.MIN_VALUE means the original dimension is kept
        if (requestedWidth == Integer.MIN_VALUE) {
            requestedWidth = size.getWidth();
        }
        if (requestedHeight == Integer.MIN_VALUE) {
            requestedHeight = size.getHeight();
        }
        int width = size.getWidth();
        int height = size.getHeight();
        ScaleStrategy scaler = this.scaler;
        // Example: a 4000×3000 image with a factor of 0.25 gives a target of 1000×750, with
        // Math.round taking each side to the nearest int.
        float scale = scaler.getScaleFactor(width, height, requestedWidth, requestedHeight);
        int scaledWidth = Math.round(size.getWidth() * scale);
        int scaledHeight = Math.round(scale * size.getHeight());
        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(scaledWidth, scaledHeight);
        ColorSpacePreference preference = this.colorSpace;
        if (preference != null) {
            // DISPLAY_P3 is used only when it is preferred and the image reports a wide-gamut
            // color space. Otherwise, including when the image has no color space, sRGB is set. A
            // null preference leaves the decoder's color space alone.
            imageDecoder.setTargetColorSpace(ColorSpace.get((preference == ColorSpacePreference.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut()) ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        }
    }
}
