// Stand-in for Firestore's listen sequence: the last sequence number handed out.
package unnamed;

public class SequenceCounter {
    public long lastValue;
}
