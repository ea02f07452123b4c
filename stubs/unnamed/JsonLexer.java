// Stand-in for the JSON library's reader of a JSON text: reads tokens from source at
// currentPosition. Token codes: 0 other literal, 1 string, 4 ',', 5 ':', 6 '{', 7 '}', 8 '[',
// 9 ']', 10 end of input.
package unnamed;

public class JsonLexer {
    public final String source;
    public int currentPosition;
    public final JsonPath pathState = new JsonPath();

    public JsonLexer(String source) {
        this.source = source;
    }

    public static void fail(JsonLexer lexer, String message, int position, int hintCode) {
        throw JsonErrors.decodingError(position > 0 ? position : lexer.currentPosition, lexer.source,
                message + " at path: " + lexer.pathState.getPathDebug());
    }

    public int position() {
        return currentPosition;
    }

    // The index of the first non-whitespace char from pos, -1 at the end of input.
    public int skipWhitespaceIndex(int pos) {
        while (pos < source.length()) {
            char c = source.charAt(pos);
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    private static byte tokenOf(char c) {
        switch (c) {
            case '"': return 1;
            case ',': return 4;
            case ':': return 5;
            case '{': return 6;
            case '}': return 7;
            case '[': return 8;
            case ']': return 9;
            default: return 0;
        }
    }

    public byte peekByte() {
        int pos = skipWhitespaceIndex(currentPosition);
        return pos == -1 ? 10 : tokenOf(source.charAt(pos));
    }

    public byte consumeNextToken() {
        int pos = skipWhitespaceIndex(currentPosition);
        if (pos == -1) {
            currentPosition = source.length();
            return 10;
        }
        byte token = tokenOf(source.charAt(pos));
        if (token == 1) {
            currentPosition = pos;
            readString();
        } else if (token == 0) {
            currentPosition = pos;
            readLiteral();
        } else {
            currentPosition = pos + 1;
        }
        return token;
    }

    // Consumes a ',' when one comes next.
    public boolean isTokenEnd() {
        int pos = skipWhitespaceIndex(currentPosition);
        if (pos != -1 && source.charAt(pos) == ',') {
            currentPosition = pos + 1;
            return true;
        }
        return false;
    }

    // Whether a value (or key) comes next rather than a closing token or the end.
    public boolean hasNextToken() {
        byte token = peekByte();
        return token == 0 || token == 1 || token == 6 || token == 8;
    }

    public void consumeChar(char expected) {
        int pos = skipWhitespaceIndex(currentPosition);
        if (pos == -1 || source.charAt(pos) != expected) {
            fail(this, "Expected '" + expected + "'", pos == -1 ? source.length() : pos, 0);
        }
        currentPosition = pos + 1;
    }

    public String readKey() {
        return readTokenValue();
    }

    // A quoted string (escapes resolved) or an unquoted literal.
    public String readTokenValue() {
        int pos = skipWhitespaceIndex(currentPosition);
        if (pos == -1) {
            fail(this, "Unexpected end of input", source.length(), 0);
        }
        currentPosition = pos;
        return source.charAt(pos) == '"' ? readString() : readLiteral();
    }

    public long readLongValue() {
        String value = readTokenValue();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            fail(this, "Failed to parse long for input '" + value + "'", currentPosition, 0);
            return 0L;
        }
    }

    // Skips one primitive value.
    public void skipElement() {
        // An object or array here fails with "Expected a value", because readLiteral stops at once
        // on '{' or '['; the library's skipElement instead skips a whole nested object or array.
        readTokenValue();
    }

    private String readString() {
        StringBuilder sb = new StringBuilder();
        int pos = currentPosition + 1;
        while (pos < source.length()) {
            char c = source.charAt(pos);
            if (c == '"') {
                currentPosition = pos + 1;
                return sb.toString();
            }
            if (c == '\\' && pos + 1 < source.length()) {
                char e = source.charAt(++pos);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(source.substring(pos + 1, pos + 5), 16));
                        pos += 4;
                        break;
                    // Any other escaped character is kept as it is, so "\q" gives "q", where the
                    // library's lexer fails on an escape it does not know.
                    default: sb.append(e);
                }
            } else {
                sb.append(c);
            }
            pos++;
        }
        fail(this, "Unexpected end of input in a string", source.length(), 0);
        return null;
    }

    private String readLiteral() {
        int start = currentPosition;
        int pos = start;
        while (pos < source.length() && tokenOf(source.charAt(pos)) == 0
                && " \n\r\t".indexOf(source.charAt(pos)) < 0) {
            pos++;
        }
        if (pos == start) {
            fail(this, "Expected a value", start, 0);
        }
        currentPosition = pos;
        return source.substring(start, pos);
    }
}
