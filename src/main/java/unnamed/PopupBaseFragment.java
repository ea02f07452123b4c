package unnamed;

/** Another name of PopupFragment (the base of the dashboard's popups). */
public class PopupBaseFragment extends PopupFragment {
}
