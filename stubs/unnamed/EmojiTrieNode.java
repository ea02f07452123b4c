// Stand-in for the emoji library's metadata trie node: the children by codepoint, and the emoji whose codepoint
// sequence ends here.
package unnamed;

import android.util.SparseArray;

public final class EmojiTrieNode {
    public final SparseArray<EmojiTrieNode> children;
    public CodepointTable data;

    public EmojiTrieNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    // Inserts the emoji over its codepoints start..end (inclusive).
    public void put(CodepointTable metadata, int start, int end) {
        int codepoint = metadata.getCodepoint(start);
        EmojiTrieNode node = children.get(codepoint);
        if (node == null) {
            node = new EmojiTrieNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
