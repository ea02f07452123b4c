/*
 * Wraps a Timeline and, in both directions, swaps one real period uid for the shared
 * placeholderObject, and swaps one window tag for PLACEHOLDER_TAG. This lets callers keep using
 * placeholder identifiers while the wrapped timeline knows only the real ones.
 */
package unnamed;

import java.util.Objects;

public final class PlaceholderTimeline extends ForwardingTimeline {

    public static final Object placeholderObject = new Object();
    public final Object placeholderUid;
    public final Object replacementUid;

    public PlaceholderTimeline(Timeline timeline, Object placeholderUid, Object replacementUid) {
        super(timeline);
        this.placeholderUid = placeholderUid;
        this.replacementUid = replacementUid;
    }

    @Override
    public final int indexOfPeriodUid(Object periodUid) {
        // Maps the placeholder back to the real uid before the lookup; when replacementUid is
        // null, the placeholder is passed through unchanged.
        Object uid = placeholderObject == periodUid && replacementUid != null ? replacementUid : periodUid;
        return timeline.indexOfPeriodUid(uid);
    }

    @Override
    public final Period fillPeriod(int index, Period period, boolean setIds) {
        timeline.fillPeriod(index, period, setIds);
        // The period id is replaced only when setIds is true; otherwise it stays as the wrapped
        // timeline filled it.
        if (Objects.equals(period.id, replacementUid) && setIds) {
            period.id = placeholderObject;
        }
        return period;
    }

    @Override
    public final Object uidOfPeriod(int index) {
        Object periodUid = timeline.uidOfPeriod(index);
        return Objects.equals(periodUid, replacementUid) ? placeholderObject : periodUid;
    }

    @Override
    public final Window2 fillWindow(int index, Window2 window, long defaultPositionProjectionUs) {
        timeline.fillWindow(index, window, defaultPositionProjectionUs);
        // Only a window whose tag equals placeholderUid gets PLACEHOLDER_TAG; all other tags are
        // left as filled.
        if (Objects.equals(window.tag, placeholderUid)) {
            window.tag = Window2.PLACEHOLDER_TAG;
        }
        return window;
    }
}
