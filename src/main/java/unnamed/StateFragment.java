package unnamed;

/**
 * A fragment that keeps whether its view is up: state is 1 from onViewCreated, 0 once the view
 * is destroyed.
 */
public abstract class StateFragment extends BaseFragment3 {
    public int state;

    public final void setState(int state) {
        this.state = state;
    }
}
