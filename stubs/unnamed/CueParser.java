// Stand-in for the media library's subtitle parser (one format's cues) and its WebVTT cue header pattern.
package unnamed;

import java.util.regex.Pattern;

public interface CueParser {
    // "00:01.000 --> 00:02.000 settings": start, end and the cue settings.
    Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
}
