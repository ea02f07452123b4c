package unnamed;

// The more menu's "more items" screen (menu item 31), one of the more menu's sections.
public class MoreItemsFragment extends MoreMenuFragment {
}
