// Stand-in for ExoPlayer's small cue functions merged under one name. Kind 2 turns a cue into the
// bundle it is sent as (a bundle stays as it is; text goes under key "0", the cue's text field);
// kind 4 gives a cue event's start time, the key that orders cue events.
package unnamed;

import android.os.Bundle;

import java.util.function.Function;

public final class BundleConverter implements Function<Object, Object> {
    public final byte kind;

    public BundleConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 4) {
            return ((Event) value).startTime;
        }
        if (value instanceof Bundle) {
            return value;
        }
        Bundle bundle = new Bundle();
        bundle.putCharSequence("0", (CharSequence) value);
        return bundle;
    }
}
