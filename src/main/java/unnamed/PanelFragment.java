package unnamed;

public class PanelFragment {
    public boolean getActivity() {
        return false;
    }
}
