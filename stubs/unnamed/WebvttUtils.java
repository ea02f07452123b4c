// Stand-in for the media library's WebVTT parser utilities: checks the file's header line.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class WebvttUtils {
    private WebvttUtils() {
    }

    // Reads the first line, which must start with "WEBVTT"; otherwise the position is put back and the data refused.
    public static void validateHeader(ByteReader input) throws SubtitleParseException {
        int start = input.position;
        String line = input.readLine(StandardCharsets.UTF_8);
        if (line == null || !line.startsWith("WEBVTT")) {
            input.setPosition(start);
            throw new SubtitleParseException("Expected WEBVTT. Got " + line);
        }
    }
}
