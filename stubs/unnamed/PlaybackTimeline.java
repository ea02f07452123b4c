// Stand-in for a timeline as a player message targets it: items that can be counted and looked up.
package unnamed;

public abstract class PlaybackTimeline {
    public abstract int getItemCount();

    public abstract Object getPayload(int index);

    public abstract int indexOf(Object item);

    public abstract int getEstimatedIterationsNumber();
}
