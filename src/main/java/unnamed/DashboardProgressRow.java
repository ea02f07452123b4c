package unnamed;

/**
 * The stored dashboard progress of one topic and subtopic of a course and app: one value per
 * progress type 0 to 2.
 */
public class DashboardProgressRow {
    public int courseId;
    public int appId;
    public int topicId;
    public int subtopicId;
    public float[] progress;
}
