// The app's word pronunciation (PronunciationData) under another shrunk name, as MultiTypeHolder4 makes it: its
// phonetic text, the stress (1 stressed, 2 unstressed) and the stressed range.
package unnamed;

public class PhoneticLabel extends PronunciationData {
    public PhoneticLabel(int stress, int start, int end, String text) {
        this.soundType = (byte) stress;
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
