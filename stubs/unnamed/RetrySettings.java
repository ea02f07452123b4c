// Stand-in for a renamed library class that CourseUploadListener uses.
package unnamed;

public class RetrySettings extends RequestRetryPolicy {
    public RetrySettings(int p0) {
        super(p0);
    }
}
