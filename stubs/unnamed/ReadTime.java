// Stand-in for the read time of a Firestore index offset.
package unnamed;

public final class ReadTime implements Comparable<ReadTime> {
    public final ChangeTimestamp time;

    public ReadTime(ChangeTimestamp time) {
        this.time = time;
    }

    @Override
    public int compareTo(ReadTime o) {
        return time.compareTo(o.time);
    }
}
