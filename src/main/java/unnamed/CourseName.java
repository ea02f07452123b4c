package unnamed;

/**
 * A course (a language) as the course lists show it: its id (also read as courseId and
 * languageId) and its name (also read as title and courseName).
 */
public class CourseName {
    public final Integer id;
    public final Integer courseId;
    public final Integer languageId;
    public final String name;
    public final String title;
    public final String courseName;

    public CourseName(int id, String name) {
        this.id = id;
        this.courseId = this.id;
        this.languageId = this.id;
        this.name = name;
        this.title = name;
        this.courseName = name;
    }
}
