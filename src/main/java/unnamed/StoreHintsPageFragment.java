package unnamed;

/** Another name of StoreHintsFragment (the hints store page) with nothing of its own. */
public class StoreHintsPageFragment extends StoreHintsFragment {
}
