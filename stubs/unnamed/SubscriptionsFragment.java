// Stand-in for the renamed fragment that TutorialHelper kind 9 resets: P marks a pending reset, c a second flag,
// B the view it rewinds.
package unnamed;

public class SubscriptionsFragment extends HostFragment {
    public boolean P;
    public boolean c;
    public ProgressView B;

    // The view that kind 9 rewinds: x0 sets its progress, E0 selects an item after a delay.
    public static class ProgressView {
        public float progress;
        public int selected;
        public long delay;

        public void x0(float progress, boolean animate) {
            this.progress = progress;
        }

        public void E0(int selected, long delay) {
            this.selected = selected;
            this.delay = delay;
        }
    }
}
