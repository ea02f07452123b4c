package unnamed;

// One day of the week row on the streak screens: its short name, its status (1 pending or empty,
// 2 completed, 3 missed), its icon and whether it is today (shown selected).
public class DayItem {
    public String text;
    public int status;
    public int iconRes;
    public boolean selected;

    public DayItem(String text, int status, int iconRes, boolean selected) {
        this.text = text;
        this.status = status;
        this.iconRes = iconRes;
        this.selected = selected;
    }
}
