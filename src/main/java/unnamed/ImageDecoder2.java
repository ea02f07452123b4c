package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * The header queries declare IOException. decode and close do not.
 */
public interface ImageDecoder2 {
  int getHeight() throws IOException;

  ImageHeaderParser.ImageType getImageType() throws IOException;

  boolean hasAlpha() throws IOException;

  /** Decode the image with the given options and return the resulting {@link android.graphics.Bitmap}. */
  Bitmap decode(BitmapFactory.Options options);

  void close();
}
