// Stand-in for a renamed scroll target (ActionRunnable4 kind 7): the achievements screen and the view it scrolls to.
package unnamed;

public class ScrollAnchor {
    public ProfileAchievementsFragment fragment;
    public android.view.View anchorView;
}
