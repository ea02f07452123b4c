// Stand-in for the media player's codec selector, built for a context (kind 1 for the renderers' shared selector).
package unnamed;

public class ActivityHelper {
    public final Object context;
    public final int kind;

    public ActivityHelper(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
