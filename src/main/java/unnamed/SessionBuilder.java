// A merged shrunk class: CameraX's CaptureConfig.Builder (the repeating request of a capture session), a session
// pool's bookkeeping, a pending purchase request, and the app's reset buttons of the items-per-review screens (kinds
// 10 and 11).
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class SessionBuilder implements OnOptionClickListener {
    public final byte kind;

    // Capture request parts.
    public MutableOptions options = MutableOptions.create();
    public int template = -1;
    public int resetMode;
    public final LinkedHashSet surfaces = new LinkedHashSet();
    public final ArrayList callbacks = new ArrayList();

    // Session pool parts.
    public Object releasable;
    public Object sessions;
    public Object pending;
    public Object listener;

    // Pending purchase request parts.
    public Object uri;
    public int requestId;
    public Object activity;
    public Object offerHandler;
    public Object args;

    // Reset button parts: the screen, its lowest value and its views.
    public Object screen;
    public int minValue;
    public TextView maxValueText;
    public TextView countText;
    public SeekBar seekBar;

    public SessionBuilder() {
        this.kind = 0;
    }

    public SessionBuilder(Object screen, int minValue, TextView maxValueText, TextView countText, SeekBar seekBar, byte kind) {
        this.kind = kind;
        this.screen = screen;
        this.minValue = minValue;
        this.maxValueText = maxValueText;
        this.countText = countText;
        this.seekBar = seekBar;
    }

    public void addSurface(Object surface) {
        surfaces.add(surface);
    }

    public void addSurfaces(List list) {
        surfaces.addAll(list);
    }

    public java.util.List buildSurfaces() {
        return new ArrayList(surfaces);
    }

    public void addCallback(CaptureCallbackHolder callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    // Copies every option of the given config into this request's options.
    public void addOptions(Object config) {
        Scheduler3 source = config instanceof CaptureOptions ? ((CaptureOptions) config).getConfig() : (Scheduler3) config;
        for (Object option : source.listOptions()) {
            options.put((ConfigOption) option, source.retrieveOption((ConfigOption) option, null));
        }
    }

    public void setOption(ConfigOption option, Object value) {
        options.put(option, value);
    }

    // Reset button: back to the lowest count; the seek bar's listener shows and saves the value.
    @Override
    public boolean onOptionClick(View view) {
        if (kind == 10) {
            ((ItemsPerReviewFragment2) screen).itemsPerReview = minValue;
        } else if (kind == 11) {
            ((ItemsPerReviewFragment) screen).itemsPerReview = minValue;
        } else {
            return false;
        }
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        return true;
    }
}
