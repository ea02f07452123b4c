/*
 * Supplies a fixed Rect as a transition epicenter; kind 0 returns it unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;
    public final byte kind;

    public EpicenterRectCallback(Rect epicenter, byte kind) {
        this.kind = kind;
        this.epicenter = epicenter;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        byte kind = this.kind;
        Rect epicenter = this.epicenter;
        switch (kind) {
            case 0:
                return epicenter;
            default:
                // With any other kind, an empty rect gives null; for example (10, 10, 10, 40) has
                // zero width.
                if (epicenter.isEmpty()) {
                    return null;
                }
                return epicenter;
        }
    }
}
