package unnamed;

/** A page whose close button (BottomSheetController kind 24) takes it off the screen. */
public class ActionFragment extends HostFragment {
}
