/*
 * Both sources return the same shared CurveDefaults.defaultResult object.
 */
package unnamed;

public final class DefaultCurveProvider implements TwoSourceProvider {

    @Override
    public final LessonResult primary() {
        return CurveDefaults.defaultResult;
    }

    @Override
    public final LessonResult secondary() {
        return CurveDefaults.defaultResult;
    }
}
