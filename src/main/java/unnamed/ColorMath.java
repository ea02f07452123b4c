/*
 * Static color helpers: XYZ to sRGB conversion, linear blending of two ARGB colors, alpha
 * compositing of a foreground over a background, and replacing a color's alpha byte.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
  public static final ThreadLocal tlsCache = new ThreadLocal<>();

  /**
   * Expects XYZ scaled so that white has Y near 100. For example, X 95.047, Y 100, Z 108.883 give
   * linear values near 1, so every channel rounds to 255.
   */
  public static int xyzToColor(double x, double y, double z) {
    double r = (3.2406 * x
        + -1.5372 * y
        + -0.4986 * z) / 100;

    double gr = (-0.9689 * x
        + 1.8758 * y
        + 0.0415 * z) / 100;

    double b = (0.0557 * x
        + -0.2040 * y
        + 1.0570 * z) / 100;

    // Values up to 0.0031308 use the linear segment; larger values use the 1/2.4 power curve.
    if (r > 0.0031308) {
      r = 1.055 * Math.pow(r, 0.4166666666666667) - 0.055;
    } else {
      r = 12.92 * r;
    }

    if (gr > 0.0031308) {
      gr = 1.055 * Math.pow(gr, 0.4166666666666667) - 0.055;
    } else {
      gr = 12.92 * gr;
    }

    if (b > 0.0031308) {
      b = 1.055 * Math.pow(b, 0.4166666666666667) - 0.055;
    } else {
      b = 12.92 * b;
    }

    int ir = (int) Math.round(r * 255);
    ir = ir < 0 ? 0 : Math.min(ir, 255);

    int ig = (int) Math.round(gr * 255);
    ig = ig < 0 ? 0 : Math.min(ig, 255);

    int ib = (int) Math.round(b * 255);
    ib = ib < 0 ? 0 : Math.min(ib, 255);

    return Color.rgb(ir, ig, ib);
  }

  public static int blendColors(
      int color1,
      float ratio,
      int color2) {
    // A ratio of 0 gives color1 and a ratio of 1 gives color2. Channels are truncated, so red
    // values 255 and 0 blended at 0.5 give 127.
    final float inverseRatio = 1f - ratio;
    float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
    float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
    float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
    float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }

  public static int compositeColors(int foreground, int background) {
    int bgAlpha = Color.alpha(background);
    int fgAlpha = Color.alpha(foreground);
    // An opaque background (alpha 255) makes the result alpha 255 whatever the foreground alpha.
    int a = 0xFF - (((0xFF - fgAlpha) * (0xFF - bgAlpha)) / 0xFF);

    int r = compositeComponent(Color.red(foreground), fgAlpha,
        Color.red(background), bgAlpha, a);
    int g = compositeComponent(Color.green(foreground), fgAlpha,
        Color.green(background), bgAlpha, a);
    int b = compositeComponent(Color.blue(foreground), fgAlpha,
        Color.blue(background), bgAlpha, a);

    return Color.argb(a, r, g, b);
  }

  public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
    // Zero only when both alphas are 0, which avoids a division by zero.
    if (a == 0) return 0;
    return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
  }

  public static int setAlpha(int color, int alpha) {
    // If Checks.fail returns, 0 is the result.
    if (alpha < 0 || alpha > 255) {
      Checks.fail("alpha must be between 0 and 255.");
      return 0;
    }
    return (color & 0x00ffffff) | (alpha << 24);
  }
}
