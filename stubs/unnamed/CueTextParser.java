// Stand-in for the media library's WebVTT cue parser: a cue's settings ("line:90% position:50% align:start
// size:80% vertical:rl") into a CueBuilder, and its text with the markup tags dropped and entities decoded.
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

public final class CueTextParser {
    // "00:01.000 --> 00:02.000 settings": start, end and the cue settings.
    public static final Pattern PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    public static void parseSettings(String settings, CueBuilder builder) {
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            try {
                if (name.equals("line")) {
                    builder.lineIsFraction = value.endsWith("%");
                    builder.line = builder.lineIsFraction ? percent(value) : Float.parseFloat(value.split(",")[0]);
                } else if (name.equals("position")) {
                    builder.position = percent(value.split(",")[0]);
                } else if (name.equals("size")) {
                    builder.size = percent(value);
                } else if (name.equals("align")) {
                    // 1 start, 2 center, 3 end
                    builder.textAlignment = (byte) (value.equals("start") || value.equals("left") ? 1 : value.equals("end") || value.equals("right") ? 3 : 2);
                } else if (name.equals("vertical")) {
                    builder.verticalType = value.equals("rl") ? 1 : 2;
                }
            } catch (NumberFormatException ignored) {
                // A malformed setting is skipped; the others still apply.
            }
        }
    }

    // "50%" -> 0.5
    private static float percent(String value) {
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    // The cue text without its <b>, <i>, <c.class>, <v name> ... tags, with &amp; &lt; &gt; &nbsp; decoded.
    public static CharSequence parseText(String id, String markup, List styles) {
        String text = markup.replaceAll("<[^>]*>", "");
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
