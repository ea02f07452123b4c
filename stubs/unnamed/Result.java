// Stand-in for the camera library's observable value: the latest value (or the error it failed with).
package unnamed;

public final class Result {
    public final Object value;
    public final Throwable error;

    public Result(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
