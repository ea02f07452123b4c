/*
 * Holds shared constants as interface fields: points, a scale holder, many Float sizes, a color
 * filter, an empty array, a typeface, a 1×1 bitmap, a text key and an empty path. Every
 * implementer sees the same instances.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface SharedResources {

  /**
   * PointF has public mutable fields, so a change made through any user is seen by all others.
   */
  PointF originPoint = new PointF();
  PointF anchorPoint = new PointF();
  Float textSizeLarge = 15.0f;
  Float textSizeMedium = 16.0f;
  Float textSizeSmall = 17.0f;
  PointF offsetPoint = new PointF();
  PointF scalePoint = new PointF();
  Float zeroValue = 0.0f;
  PointF cornerPoint = new PointF();
  ScaleValue dataHolder = new ScaleValue();
  Float scaleMin = 1.0f;
  Float scaleStep1 = 1.1f;
  Float scaleStep2 = 1.2f;
  Float scaleStep3 = 1.3f;
  /**
   * Aliases of zeroValue, so both are 0.0 and must be declared after it.
   */
  Float defaultScale = zeroValue;
  Float fallbackScale = defaultScale;
  Float sizeTwo = 2.0f;
  Float sizeThree = 3.0f;
  Float sizeFour = 4.0f;
  Float sizeFive = 5.0f;
  Float sizeSix = 6.0f;
  Float sizeSeven = 7.0f;
  Float sizeEight = 8.0f;
  Float sizeNine = 9.0f;
  Float sizeTen = 10.0f;
  Float sizeEleven = 11.0f;
  Float sizeTwelve = 12.0f;
  Float sizeTwelvePointOne = 12.1f;
  Float sizeThirteen = 13.0f;
  Float sizeFourteen = 14.0f;
  /**
   * Aliases: headingSize is 15, subheadingSize is 16 and captionSize is 17.
   */
  Float headingSize = textSizeLarge;
  Float subheadingSize = textSizeMedium;
  Float captionSize = textSizeSmall;
  Float sizeEighteen = 18.0f;
  ColorFilter defaultColorFilter = new ColorFilter();
  Integer[] emptyIntegerArray = new Integer[0];
  Typeface defaultTypeface = Typeface.DEFAULT;
  /**
   * A 1×1 alpha-only bitmap, created once when the interface is initialised.
   */
  Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
  /**
   * Set by calling the static method below, so its value is "dynamic_text".
   */
  String dynamicTextKey = dynamicTextKeyValue();
  Path emptyPath = new Path();

  static String dynamicTextKeyValue() {
    return "dynamic_text";
  }
}
