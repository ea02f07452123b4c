// Stand-in for the renamed fragment that TutorialHelper.d and f act on; x sets whether it is shown.
package unnamed;

public class TutorialTargetFragment extends HostFragment {
    public boolean shown;

    public void x(boolean shown) {
        this.shown = shown;
    }
}
