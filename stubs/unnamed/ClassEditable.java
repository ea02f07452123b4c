// Stand-in for the emoji library's spannable builder that keeps spans of one watcher class.
package unnamed;

import android.text.SpannableStringBuilder;

public final class ClassEditable extends SpannableStringBuilder {
    public final Class<?> watcherClass;

    public ClassEditable(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
