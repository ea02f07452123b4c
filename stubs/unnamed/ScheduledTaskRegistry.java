// Stand-in for a renamed library class that CourseUploadListener uses.
package unnamed;

public class ScheduledTaskRegistry {
    public Object tasks;
}
