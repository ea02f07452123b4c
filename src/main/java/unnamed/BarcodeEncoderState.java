/*
 * Holds the running state of a text encoder: the message as ISO-8859-1 characters, a read position
 * into it, an output buffer, the last mode, a shape setting and the chosen symbol layout. Callers
 * read with currentChar and hasMore, append with appendChar, and call updateSymbolInfo as the
 * needed capacity grows.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class BarcodeEncoderState {
    public final StringBuilder output;
    public int position;
    public int lastMode;
    public final String message;
    public ForceMode forceShape;
    public SymbolLayout symbolInfo;
    public byte skipCount;

    public BarcodeEncoderState(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            char c = (char) (b & 255);
            // getBytes turns an unmappable character into '?', so a '?' byte whose source
            // character is not '?' marks a character outside the charset. sb.length() is the index
            // of the current source character because each character makes one byte.
            if (c == '?' && str.charAt(sb.length()) != '?') {
                CheckThrows.s("Message contains characters outside ISO-8859-1 encoding.");
                throw null;
            }
            sb.append(c);
        }
        this.message = sb.toString();
        this.forceShape = ForceMode.FORCE_NONE;
        this.output = new StringBuilder(str.length());
        this.lastMode = -1;
    }

    public final char currentChar() {
        return this.message.charAt(this.position);
    }

    public final boolean hasMore() {
        // The last skipCount characters count as unread: with length 10 and skipCount 2, only
        // positions 0 to 7 report more input.
        return this.position < this.message.length() - this.skipCount;
    }

    /**
     * symbolInfo is only replaced when the needed size i exceeds the current dataCapacity, so it never
     * shrinks.
     */
    public final void updateSymbolInfo(int i) {
        SymbolLayout current = this.symbolInfo;
        if (current == null || i > current.dataCapacity) {
            this.symbolInfo = SymbolLayout.lookup(i, this.forceShape);
        }
    }

    public final void appendChar(char c) {
        this.output.append(c);
    }
}
