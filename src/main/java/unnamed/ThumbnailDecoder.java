/*
 * Decodes one image buffer into a PooledBitmap, capping the decoded size by a limit derived from
 * the screen size when a BaseActivity is supplied. decode returns null on success and a
 * DecodeError on failure instead of throwing. The input's timestamp is carried to the output.
 */
package unnamed;

import android.graphics.Point;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Decodes data into bitmaps using {@link BitmapFactory}. */
public final class ThumbnailDecoder extends BufferedDecoderBase {

  public final BaseActivity thumbnailSize;
  public final int format;

  public ThumbnailDecoder(BaseActivity thumbnailSize) {
    // Arrays of one input buffer and one output buffer are handed to the base class.
    super(new DecoderInputBuffer[1], new PooledBitmap[1]);
    this.thumbnailSize = thumbnailSize;
    // format is fixed at -1, so decode always derives the size limit.
    format = -1;
  }

  @Override
  public final PoolItem createOutputBuffer() {
    return new PooledBitmap(this);
  }

  @Override
  public final BaseAppException decode(
      DecoderInputBuffer inputBuffer, PoolItem outputBuffer, boolean reset) {
    PooledBitmap bitmapOutputBuffer = (PooledBitmap) outputBuffer;
    ByteBuffer data = inputBuffer.data;
    Preconditions4.checkState(data.hasArray());
    // The backing array is passed from index 0 with length remaining(), so data must be
    // heap-backed with an array offset of 0.
    Preconditions4.checkArgument(data.arrayOffset() == 0);

    try {
      int maxWidthHeight = format;
      if (maxWidthHeight == -1) {
        if (thumbnailSize != null) {
          Point outSize = Constants.getScreenSize(thumbnailSize);
          int outWidth = outSize.x;
          int outHeight = outSize.y;
          SampleFormat sampleFormat = inputBuffer.format;
          if (sampleFormat != null) {
            if (sampleFormat.widthScale != -1) {
              outWidth *= sampleFormat.widthScale;
            }
            if (sampleFormat.heightScale != -1) {
              outHeight *= sampleFormat.heightScale;
            }
          }
          // For example, a 1080 by 1920 screen with no scales gives 2 * 1920 - 1 = 3839. With a
          // widthScale of 2, the width becomes 2160 and the limit stays 3839.
          maxWidthHeight = 2 * Math.max(outWidth, outHeight) - 1;
        } else {
          maxWidthHeight = 4096;
        }
      }
      bitmapOutputBuffer.bitmap =
          ImageUtils.decodeOrientedBitmap(data.array(), data.remaining(), maxWidthHeight);
    } catch (DecodeException exception) {
      return new DecodeError("Could not decode image data with BitmapFactory.", exception);
    } catch (IOException exception) {
      return new DecodeError(
          exception);
    }
    // The timestamp is copied only after a successful decode.
    bitmapOutputBuffer.timeUs = inputBuffer.timeUs;
    return null;
  }


}
