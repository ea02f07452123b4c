package unnamed;

import java.io.Serializable;

public final class LetterEntry implements Serializable {
    public final int index;
    public final String label;
    public final Character startChar;
    public final Character endChar;
    public final String key;
    public final String value;
    public final int order;

    public LetterEntry(int index, String label, char startChar, char endChar, String key, String value, int order) {
        this.index = index;
        this.label = label;
        this.startChar = startChar;
        this.endChar = endChar;
        this.key = key;
        this.value = value;
        this.order = order;
    }
}
