// Stand-in for the JSON library's decoding errors: the message names the offset and shows the
// input around it.
package unnamed;

public final class JsonErrors {

    public static RuntimeException decodingError(int offset, String source, String message) {
        return new IllegalArgumentException("Unexpected JSON token at offset " + offset + ": " + message
                + "\nJSON input: " + snippet(source, offset));
    }

    // A trailing comma before the end of an object or array.
    public static void unexpected(JsonLexer lexer, String entity) {
        JsonLexer.fail(lexer, "Trailing comma before the end of JSON " + entity, lexer.currentPosition - 1, 0);
    }

    // At most 60 chars of the input around offset, with "....." where cut.
    public static String snippet(String source, int offset) {
        if (source.length() < 200) {
            return source;
        }
        int start = Math.max(0, offset - 30);
        int end = Math.min(source.length(), offset + 30);
        return (start > 0 ? "....." : "") + source.substring(start, end) + (end < source.length() ? "....." : "");
    }
}
