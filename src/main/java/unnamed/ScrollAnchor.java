// The app's scroll target under its shrunk name (ActionRunnable4 kind 7): the achievements screen and the view it
// scrolls to.
package unnamed;

public class ScrollAnchor {
    public ProfileAchievementsFragment fragment;
    public android.view.View anchorView;
}
