// Stand-in for a renamed library internal (RegistrationRequest); only the members the code calls.
package unnamed;

public class RegistrationRequest {
    public static StringBuilder builderFrom(String text) {
        return new StringBuilder(text);
    }
    public static StringBuilder builderWith(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }
    // The text without its last `end` and first `start` characters.
    public static String trimChars(int end, int start, String text) {
        return text.substring(start, text.length() - end);
    }
    public static void applyFormat(FormatBuilder builder, SampleWriter output) {
        output.format = new Format(builder);
    }
}
