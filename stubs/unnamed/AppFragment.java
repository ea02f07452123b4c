// Stand-in for the support library fragment (another name of BaseFragment3 with nothing of its own).
package unnamed;

public class AppFragment extends BaseFragment3 {
    public AppFragment() {
    }

    // The screen built again (its view made anew) after what it shows changed, e.g. a purchase.
    public void refresh() {
        if (manager != null && !removing) {
            manager.beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }

    // Whether the fragment's view is in a transition that a back gesture seeks.
    public boolean mTransitioning;
}
