package unnamed;

// The more menu's "more progress" screen (menu item 32), one of the more menu's sections.
public class ProgressHostFragment extends MoreMenuFragment {
}
