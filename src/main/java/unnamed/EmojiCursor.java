package unnamed;

import java.nio.ByteBuffer;

/**
 * Walks a GlyphCache tree one code point at a time, and reset returns it to the root.
 */
public final class EmojiCursor {
    public byte state = 1;
    public final GlyphCache rootNode;
    public GlyphCache currentNode;
    public int codePointCount;
    public GlyphCache previousNode;
    public int lastCodePoint;

    public EmojiCursor(GlyphCache glyphChecker) {
        this.rootNode = glyphChecker;
        this.currentNode = glyphChecker;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.codePointCount = 0;
    }

    public final boolean isEmojiPresentation() {
        DataBuffer data = this.currentNode.glyph.getData();
        // An offset of 0 means the field is absent. In that case only a last code point of U+FE0F
        // gives true.
        int offset = data.fieldOffset(6);
        // 65039 is U+FE0F, the emoji variation selector
        return (offset != 0 && ((ByteBuffer) data.buffer).get(offset + data.position) != 0) || this.lastCodePoint == 65039;
    }
}
