package unnamed;

import java.util.ArrayList;

/**
 * Plain data holder. items is an untyped list and stays null until assigned.
 */
public final class ItemRecord2 {
    public int itemType;
    public String title;
    public int sortOrder;
    public ArrayList items;
    // A review topic: its id, image resource and the subtopics that have levels.
    public int topicId;
    public int imageRes;
    public ArrayList<SubtopicEntry> subtopics;
}
