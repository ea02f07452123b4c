/*
 * Serializable unit with a kind, a text, an optional index range and length, and either a
 * LetterEntry payload or an item list. Every constructor ends by copying text into mode and
 * payload into letter and currentLetter. Those fields therefore hold construction-time values and
 * do not follow later changes to payload.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class Token implements Serializable {
    public int endIndex;
    public ArrayList items;
    public final short kind;
    public int length;
    public LetterEntry payload;
    public int startIndex;
    public final String text;
    // The names the games read: the template's mode (its text) and the letter it is about.
    public String mode;
    public LetterEntry letter;
    public LetterEntry currentLetter;

    public Token(int i) {
        this.text = "";
        this.kind = (short) i;
        this.mode = this.text;
        // payload is still null here, so letter and currentLetter start null.
        this.letter = this.currentLetter = this.payload;
    }

    public Token(int i, LetterEntry letterEntry) {
        this.text = "";
        this.kind = (short) i;
        this.payload = letterEntry;
        this.mode = this.text;
        this.letter = this.currentLetter = this.payload;
    }

    public Token(int i, String str) {
        this.kind = (short) i;
        this.text = str;
        this.mode = this.text;
        // No payload is given, so letter and currentLetter are null and mode equals str.
        this.letter = this.currentLetter = this.payload;
    }

    public Token(int i, int i2, int i3, int i4, String str, LetterEntry letterEntry) {
        this.startIndex = i;
        this.endIndex = i2;
        this.kind = (short) i3;
        this.length = i4;
        this.text = str;
        this.payload = letterEntry;
        this.mode = this.text;
        this.letter = this.currentLetter = this.payload;
    }

    public Token(int i, int i2, int i3, int i4, String str, ArrayList arrayList) {
        this.startIndex = i;
        this.endIndex = i2;
        this.kind = (short) i3;
        this.length = i4;
        this.text = str;
        this.items = arrayList;
        this.mode = this.text;
        // Only the list is stored; payload, letter and currentLetter remain null.
        this.letter = this.currentLetter = this.payload;
    }
}
