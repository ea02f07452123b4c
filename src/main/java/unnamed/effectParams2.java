package unnamed;

// One day's bar of the daily goal graph: its height as a share of the week's maximum, the day's
// short name, whether the goal was reached, whether it is today, and the height it had before
// (so the bar can animate from it).
public final class effectParams2 {
    public final float value;
    public final String label;
    public final boolean goalReached;
    public final boolean today;
    public float previousValue;

    public effectParams2(float value, String label, boolean goalReached, boolean today) {
        this.value = value;
        this.label = label;
        this.goalReached = goalReached;
        this.today = today;
    }
}
