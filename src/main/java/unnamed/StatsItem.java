package unnamed;

// One entry of the statistics list; its type picks the row layout (1 progress, 2 achievements,
// 4 alphabet challenge, 5 daily challenge, 9 header), and the progress entry carries its section.
public class StatsItem {
    public int type;
    public StatsSection section;

    public StatsItem() {
    }

    public StatsItem(int type) {
        this.type = type;
    }
}
