package unnamed;

import java.nio.ByteBuffer;

/**
 * Walks an EmojiTrieNode tree one code point at a time, and reset returns it to the root.
 */
public final class EmojiCursor {
    public byte state = 1;
    public final EmojiTrieNode rootNode;
    public EmojiTrieNode currentNode;
    public int codePointCount;
    public EmojiTrieNode previousNode;
    public int lastCodePoint;

    public EmojiCursor(EmojiTrieNode glyphChecker) {
        this.rootNode = glyphChecker;
        this.currentNode = glyphChecker;
    }

    public final void reset() {
        this.state = 1;
        this.currentNode = this.rootNode;
        this.codePointCount = 0;
    }

    public final boolean isEmojiPresentation() {
        CodepointEntry data = this.currentNode.data.getAccessor();
        // An offset of 0 means the field is absent. In that case only a last code point of U+FE0F
        // gives true.
        int offset = data.offset(6);
        // 65039 is U+FE0F, the emoji variation selector
        return (offset != 0 && ((ByteBuffer) data.data).get(offset + data.position) != 0) || this.lastCodePoint == 65039;
    }
}
