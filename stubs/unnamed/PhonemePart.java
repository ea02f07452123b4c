// One part of a phonetic word (MultiTypeHolder4.buildPhoneticWord): its text, its flags
// (flags[0] sound kind, flags[1] 11 when stressed, flags[2] 13 begin / 14 end) and its span in the word.
package unnamed;

public class PhonemePart {
    public final String text;
    public final int[] flags;
    public final int[] range;

    public PhonemePart(String text, int[] flags, int[] range) {
        this.text = text;
        this.flags = flags;
        this.range = range;
    }
}
