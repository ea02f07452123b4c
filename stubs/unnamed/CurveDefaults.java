// Stand-in for the camera library's default results: the already completed future with no value.
package unnamed;

public final class CurveDefaults {
    public static final LessonResult defaultResult = Futures.NOT_STARTED;
}
