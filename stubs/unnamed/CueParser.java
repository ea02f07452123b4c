// Stand-in for the media library's subtitle parser (one format's cues) and its WebVTT cue header pattern, with the
// WebVTT cue parser: a cue's timing from its header and its text lines up to the next blank line.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public interface CueParser {
    // "00:01.000 --> 00:02.000 settings": start, end and the cue settings.
    Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    // The cue whose header the matcher matched (id may be null), or null when its timestamps are not valid. Its text
    // keeps the cue's lines as written (the cue settings and styles are not applied).
    static TimeRange2 parseCue(String id, Matcher header, ByteReader input, List styles) {
        long startUs;
        long endUs;
        try {
            startUs = parseTimestampUs(header.group(1));
            endUs = parseTimestampUs(header.group(2));
        } catch (NumberFormatException e) {
            Logger5.warn("Skipping cue with bad header: " + header.group());
            return null;
        }
        StringBuilder text = new StringBuilder();
        String line = input.readLine(StandardCharsets.UTF_8);
        while (line != null && !line.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line.trim());
            line = input.readLine(StandardCharsets.UTF_8);
        }
        TimeRange2 cue = new TimeRange2(null, startUs, endUs);
        cue.cue = new CueItem();
        cue.cue.text = text.toString();
        return cue;
    }

    // "hh:mm:ss.ttt" or "mm:ss.ttt" in microseconds.
    static long parseTimestampUs(String timestamp) {
        long value = 0;
        String[] parts = timestamp.split("\\.", 2);
        for (String part : parts[0].split(":")) {
            value = value * 60 + Long.parseLong(part);
        }
        value *= 1000;
        if (parts.length == 2) {
            value += Long.parseLong(parts[1]);
        }
        return value * 1000;
    }
}
