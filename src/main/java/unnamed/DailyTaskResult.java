package unnamed;

/** One daily task as stored in the daily tasks JSON: what to practise, for how long, and its type. */
public final class DailyTaskResult {
    public int type;
    public int appId;
    public int category;
    public int subcategory;
    public int topic;
    public int subtopic;
    public int forgotten;
    public int time;
}
