package unnamed;

import java.io.Serializable;

/**
 * Mutable text and offset pair with public, unchecked fields.
 */
public final class TextOffset implements Serializable {
    public String text;
    public int offset;
}
