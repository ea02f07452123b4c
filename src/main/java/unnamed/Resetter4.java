package unnamed;

/**
 * The screen that the more menu (item 34) and the dashboard (flag 37) open without a menu of its
 * own; it hands its events to the dashboard as Event3 flags.
 */
public class Resetter4 extends BaseFragment3 {
    public final void dispatchEvent(int flag) {
        EventBus.getDefault().post(new Event3(flag));
    }
}
