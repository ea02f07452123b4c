// Stand-in for a renamed library class that MultiTypeHolder4 uses: another name of a word's pronunciation
// (PronunciationData): its phonetic text, the stress (1 stressed, 2 unstressed) and the stressed range.
package unnamed;

public class PhoneticLabel extends PronunciationData {
    public PhoneticLabel(int stress, int start, int end, String text) {
        this.soundType = (byte) stress;
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
