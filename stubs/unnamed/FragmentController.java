// Stand-in for the fragment library's FragmentController (an activity's handle on its fragment manager): a() is
// noteStateNotSaved, called when a configuration change or a new intent arrives.
package unnamed;

public final class FragmentController {
    public final HostActivity host;

    public FragmentController(HostActivity host) {
        this.host = host;
    }

    public void a() {
        host.getSupportFragmentManager().setStateSaved(false);
    }
}
