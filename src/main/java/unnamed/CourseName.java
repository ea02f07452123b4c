package unnamed;

/**
 * A course (a language) as the course lists show it: its id and its name (also read as title).
 */
public class CourseName {
    public final Integer id;
    public final String name;
    public final String title;

    public CourseName(int id, String name) {
        this.id = id;
        this.name = name;
        this.title = name;
    }
}
