// Stand-in for the JSON library's char classes, with JsonLexer's token codes: 0 a literal char,
// 1 '"', 2 '\\', 3 whitespace, 4 ',', 5 ':', 6 '{', 7 '}', 8 '[', 9 ']'.
package unnamed;

public final class CharClassifier {
    public static byte classify(char c) {
        switch (c) {
            case '"':
                return 1;
            case '\\':
                return 2;
            case ' ':
            case '\t':
            case '\n':
            case '\r':
                return 3;
            case ',':
                return 4;
            case ':':
                return 5;
            case '{':
                return 6;
            case '}':
                return 7;
            case '[':
                return 8;
            case ']':
                return 9;
            default:
                // Control characters below space also get 0 here, unlike kotlinx.serialization,
                // which marks them invalid.
                return 0;
        }
    }
}
