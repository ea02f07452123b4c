/*
 * Tints a surface color to show elevation. The constructor reads the theme's overlay flag, overlay
 * color, accent color, surface color and display density once. compositeOverlayIfNeeded then
 * blends the overlay color into a color, but only when it is the theme's own surface color. The
 * blend is stronger at higher elevation, and the caller's alpha is kept.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.norvotix.languages.R;

public final class ElevationOverlayProvider {

	public final boolean a;
	public final int b;
	public final int c;
	public final int d;
	public final float e;

	public ElevationOverlayProvider(Context context) {
		boolean overlayEnabled = ThemeAttributes.resolveBoolean(context.getTheme(), R.attr.elevationOverlayEnabled, false);
		Integer overlayColorInteger = ColorAttributes.resolveColor(context, R.attr.elevationOverlayColor);
		// A missing theme color falls back to 0.
		int overlayColor = overlayColorInteger != null ? overlayColorInteger : 0;
		Integer overlayAccentColorInteger = ColorAttributes.resolveColor(context, R.attr.elevationOverlayAccentColor);
		int overlayAccentColor = overlayAccentColorInteger != null ? overlayAccentColorInteger : 0;
		Integer surfaceColorInteger = ColorAttributes.resolveColor(context, R.attr.colorSurface);
		int surfaceColor = surfaceColorInteger != null ? surfaceColorInteger : 0;
		float displayDensity = context.getResources().getDisplayMetrics().density;
		this.a = overlayEnabled;
		this.b = overlayColor;
		this.c = overlayAccentColor;
		this.d = surfaceColor;
		this.e = displayDensity;
	}

	public final int compositeOverlayIfNeeded(int colorSurface, float elevation) {
		float elevationOverlayProgress = 0;
		// Colors are compared ignoring alpha, so a translucent surface color still matches d.
		if (!a || ColorUtils.setAlpha(colorSurface, 255) != d) {
			return colorSurface;
		}
		if (!(e <= 0) && !(elevation <= 0)) {
			// Pixels are converted to dp by dividing by density. For example, 8 px at density 2 is
			// 4 dp: ln(5)·4.5+2 ≈ 9.24, so progress is about 0.092, and it is capped at 1. Zero or
			// negative elevation or density leaves progress at 0.
			float dpElevation = elevation / e;
			elevationOverlayProgress =
					Math.min((((4.5f * ((float) Math.log1p(dpElevation))) + 2) / 100.0f), 1.0f);
		}
		int originalColorAlpha = Color.alpha(colorSurface);
		int surfaceColorOpaque = ColorUtils.setAlpha(colorSurface, 255);
		int colorSurfaceBlended =
				ColorAttributes.blend(surfaceColorOpaque, elevationOverlayProgress, b);
		// The accent is layered on at alpha 5 only when some overlay was applied and an accent
		// color exists.
		if (elevationOverlayProgress > 0.0f && c != 0) {
			colorSurfaceBlended =
					ColorUtils.compositeColors(
							ColorUtils.setAlpha(c, 5),
							colorSurfaceBlended);
		}

		// The blend was done on the opaque color, so the caller's original alpha is put back here.
		return ColorUtils.setAlpha(colorSurfaceBlended, originalColorAlpha);
	}
}
