package unnamed;

import java.util.ArrayList;

// The progress block of the statistics list: its rows (ProgressItem).
public class StatsSection {
    public ArrayList items = new ArrayList();
}
