package unnamed;

import android.view.View;

/** What ExamListener answers as a Appender (the methods it declares for it). */
public interface Appender {
    void onEvent(Event event);
    InsetsCompat applyWindowInsets(View v, InsetsCompat insets, PaddingHolder initialPadding);
    void onResult(String obj, boolean z);
}
