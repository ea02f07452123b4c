package unnamed;

/**
 * One row of the earnings table: the bees gained in an app (game kind) of a course.
 */
public final class EarningRecord {
    public final int courseId;
    public final int appId;
    public final int bees;

    public EarningRecord(int courseId, int appId, int bees) {
        this.courseId = courseId;
        this.appId = appId;
        this.bees = bees;
    }
}
