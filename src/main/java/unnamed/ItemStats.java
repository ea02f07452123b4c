package unnamed;

/** Progress of one word or phrase: its mean game progress, repetition state and what plays it. */
public class ItemStats {
    public int itemId;
    /** 0 to 1, the mean of the item's progress columns. */
    public float progress;
    /** Counter.getCycleState of the item, -1 when unknown. */
    public int cycleState = -1;
    /** The repetition stage that the search lists show. */
    public int stage;
    public int starCount;
    public String audio;
    public float speed = 1.0f;
}
