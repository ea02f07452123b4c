package unnamed;

// The more menu's playback speed section (menu item 31) under the name the course settings open it by.
public class MoreItemsFragment extends PlaybackSpeedFragment {
}
