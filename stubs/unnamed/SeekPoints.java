// Stand-in for the renamed pair of seek points around a seek time (the media extractor's SeekPoints).
package unnamed;

public class SeekPoints {
    public final Object first;
    public final Object second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }

    public SeekPoints(TimePosition first, TimePosition second) {
        this.first = first;
        this.second = second;
    }
}
