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
    // The names the games read the same values under: id and a are index, letter and b the label,
    // c the first character, d and caseMark the second one (' ' when there is none), and
    // iParentLetterID the parent media id passed as order.
    public final int id, a, iParentLetterID;
    public final String letter, b;
    public final Character c, d;
    public final char caseMark;
    // The fill-in game reads index as letterId, the first character as upperChar and the second
    // (' ' when there is none) as lowerChar.
    public final int letterId;
    public final char upperChar, lowerChar;

    public LetterEntry(int index, String label, char startChar, char endChar, String key, String value, int order) {
        this.index = index;
        this.label = label;
        this.startChar = startChar;
        this.endChar = endChar;
        this.key = key;
        this.value = value;
        this.order = order;
        this.id = this.a = index;
        this.letter = this.b = label;
        this.c = this.startChar;
        this.d = this.endChar;
        this.caseMark = endChar;
        this.letterId = index;
        this.upperChar = startChar;
        this.lowerChar = endChar;
        this.iParentLetterID = order;
    }
}
