package unnamed;

import java.util.Date;

// One bar of a statistics graph: the count of a period, the period's first day and its axis label.
public class StatsEntry {
    public int value;
    public Date date;
    public String label;

    public StatsEntry(int value, Date date, String label) {
        this.value = value;
        this.date = date;
        this.label = label;
    }
}
