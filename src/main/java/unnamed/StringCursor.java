/*
 * Holds a string and a movable position for reading it by code point. Methods peek at or consume
 * the code point at the position, slice text relative to it, or report whether text remains.
 * classifyAt passes the code points on either side of an offset to
 * RegexCharUtils.compareCharClass, using -1 for a missing side. The kind set by each constructor
 * affects only toString, which returns the remaining text only for the single-argument form.
 */
package unnamed;

public final class StringCursor {
    public final byte kind;
    public int position;
    public final String text;
    public StringCursor(int groupIndex, String text) {
        kind = 0;
        this.position = groupIndex;
        this.text = text;
    }

    /**
     * Example: in "ab", offset 0 gives previous -1 and next 'a', while offset 2 gives previous 'b'
     * and next -1.
     */
    public final int classifyAt(int offset) {
        int prevChar = -1;
        if (offset > 0 && offset <= this.text.length()) {
            prevChar = Character.codePointBefore(this.text, offset);
        }
        int nextChar = -1;
        if (offset < this.text.length()) {
            nextChar = Character.codePointAt(this.text, offset);
        }
        return RegexCharUtils.compareCharClass(prevChar, nextChar);
    }
    /**
     * mark must lie between 0 and position, or substring throws.
     */
    public final String takeFrom(int mark) {
        return this.text.substring(mark, this.position);
    }

    public final int peekCodePoint() {
        // Throws when no text remains, so callers check hasRemaining first.
        return this.text.codePointAt(this.position);
    }
    public final boolean startsWith2(String literal) {
        return rest().startsWith(literal);
    }

    public StringCursor(String text, int position) {
        kind = 1;
        this.text = text;
        this.position = position;
    }

    public StringCursor(String text) {
        kind = 2;
        position = 0;
        this.text = text;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case (byte) 0:
                return super.toString();
            case (byte) 1:
                return super.toString();
            case (byte) 2:
                return rest();
            default:
                return super.toString();
        }
    }

    public final String rest() {
        String str;
        str = this.text.substring(this.position);

        return str;
    }

    public final void advance(int n) {
        this.position += n;
    }

    public final boolean currentCharIs(char expected) {
        return this.text.charAt(this.position) == expected;
    }

    public final boolean hasRemaining() {
        return this.position < this.text.length();
    }


    // Packs the code point with its char count in the low three bits; -8 when offset is not before the cursor.
    public final int encodedCodePointAt(int offset) {
        // Example: 'A' (65) gives 65 << 3 | 1 = 521; a code point outside the basic plane carries
        // a char count of 2.
        if (offset < this.position) {
            int codePoint = Character.codePointAt(this.text, offset);
            int charCount = Character.charCount(codePoint);
            return (codePoint << 3) | charCount;
        } else {
            return -8;
        }
    }
    public final int nextCodePoint() {
        int codePoint = this.text.codePointAt(this.position);
        // Advancing by the char count consumes a surrogate pair as one step.
        this.position += Character.charCount(codePoint);
        return codePoint;
    }
}
