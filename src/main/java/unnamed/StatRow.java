package unnamed;

// One line of the cancel flow's learning stats: the count, its icon and the label text.
public final class StatRow {
    public final int count;
    public final int iconRes;
    public final int labelRes;

    public StatRow(int count, int iconRes, int labelRes) {
        this.count = count;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
