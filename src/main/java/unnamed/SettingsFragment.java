package unnamed;

/**
 * A settings screen known only from DispatchTask5's last kind: a button of it (an ImageView) that was disabled
 * on a tap is enabled again after a delay, while the screen's activity is there and not finishing. Nothing
 * opens this screen yet, so it has no views or settings of its own.
 */
public class SettingsFragment extends BaseFragment {
}
