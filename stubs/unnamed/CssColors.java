// Stand-in for the media library's CSS colour parser of subtitle styles: #rgb, #rrggbb, #rrggbbaa,
// rgb(r,g,b), rgba(r,g,b,a) (a as 0-1 when alphaAsFraction, else 0-255) and a few named colours.
package unnamed;

import android.graphics.Color;

import java.util.Locale;

public final class CssColors {

    public static int parse(String value, boolean alphaAsFraction) {
        String s = value.replace(" ", "").toLowerCase(Locale.ROOT);
        if (s.isEmpty()) {
            throw new IllegalArgumentException();
        }
        if (s.charAt(0) == '#') {
            String hex = s.substring(1);
            if (hex.length() == 3) {
                // Three-digit #rgb is expanded here, as #f80 to #ff8800; the media library's
                // parser throws on it, taking only six or eight digits.
                hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
            }
            long v = Long.parseLong(hex, 16);
            if (hex.length() == 6) {
                return (int) (0xFF000000L | v);
            }
            if (hex.length() == 8) {
                // #rrggbbaa
                return (int) (((v & 0xFF) << 24) | (v >>> 8));
            }
            throw new IllegalArgumentException(value);
        }
        if (s.startsWith("rgb")) {
            boolean withAlpha = s.startsWith("rgba(");
            String[] parts = s.substring(withAlpha ? 5 : 4, s.length() - 1).split(",");
            int alpha = 255;
            if (withAlpha) {
                alpha = alphaAsFraction ? Math.round(Float.parseFloat(parts[3]) * 255) : Integer.parseInt(parts[3]);
            }
            return Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        switch (s) {
            case "black": return Color.BLACK;
            case "white": return Color.WHITE;
            case "red": return Color.RED;
            case "lime": return Color.GREEN;
            case "blue": return Color.BLUE;
            case "yellow": return Color.YELLOW;
            case "cyan": case "aqua": return Color.CYAN;
            case "magenta": case "fuchsia": return Color.MAGENTA;
            // Android's GRAY is 0xFF888888, whereas the library maps CSS gray to 0xFF808080.
            case "gray": case "grey": return Color.GRAY;
            case "transparent": return Color.TRANSPARENT;
            default: throw new IllegalArgumentException(value);
        }
    }
}
