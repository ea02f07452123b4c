package unnamed;

import java.util.ArrayList;

/**
 * What a ReviewCountTask loaded for one mode: alphabet topics or alphabet items (language 1), the
 * time groups (mode 3), the level listings (modes 4, 5, 6, 8), or the battery groups (mode 7;
 * mode 10 adds the phrases' groups as extraBatteryGroups).
 */
public final class ReviewResult {
    public ArrayList topics;
    public ArrayList alphabetItems;
    public ArrayList selections;
    public ArrayList cachedListings;
    public ArrayList batteryGroups;
    public ArrayList extraBatteryGroups;

    public ReviewResult() {
    }

    public ReviewResult(ArrayList topics, ArrayList alphabetItems) {
        this.topics = topics;
        this.alphabetItems = alphabetItems;
    }

    public ReviewResult(ArrayList selections, ArrayList cachedListings, ArrayList batteryGroups) {
        this.selections = selections;
        this.cachedListings = cachedListings;
        this.batteryGroups = batteryGroups;
    }
}
