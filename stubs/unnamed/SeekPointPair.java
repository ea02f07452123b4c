// Stand-in for the seek points of the media extractor library, under a second name: the point at
// or before the wanted time and the one after it (the same point twice when there is only one).
package unnamed;

public class SeekPointPair extends SeekPoints {
    public SeekPointPair(TimePosition first, TimePosition second) {
        super(first, second);
    }
}
