package unnamed;

/** The resources of the course language that the search results of the given screen show. */
public final class LanguageResources {
    public final BaseActivity activity;
    public final int courseCode;

    public LanguageResources(BaseActivity activity, int courseCode) {
        this.activity = activity;
        this.courseCode = courseCode;
    }
}
