package unnamed;

import java.io.Serializable;

/**
 * Mutable text and offset pair with public, unchecked fields.
 */
public final class TextOffset implements Serializable {
    public String text;
    public int offset;
    // 1 when the answer for this item was right, 0 otherwise.
    public int matched;
}
