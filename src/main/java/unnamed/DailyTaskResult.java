package unnamed;

/**
 * One daily task as stored in the daily tasks JSON: its category is the task's type (1 finish a lesson, 2 learn new
 * units, 3 review), its subcategory what a review takes (3 by time, 4 learning, 5 mistakes, 6 learned, 7 forgotten,
 * 8 articles), appId words (2) or phrases.
 */
public final class DailyTaskResult {
    public int appId;
    public int category;
    public int subcategory;
    public int topic;
    public int subtopic;
    public int forgotten;
    public int time;
}
