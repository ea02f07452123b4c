// Stand-in for a renamed library class that CourseUploadListener uses.
package unnamed;

public class RetrySettings {
    public RetrySettings(int p0) {
    }
}
