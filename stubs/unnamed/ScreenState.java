// Stand-in for a game screen's state as its sound button (ActionDispatcher4 kind 9) reads it: the game activity, the
// item on screen and the topic it belongs to.
package unnamed;

import java.lang.ref.WeakReference;

public final class ScreenState {
    public static final class Topic {
        public int topicId;
    }

    public WeakReference activityRef;
    public int itemId;
    public final Topic topic = new Topic();
}
