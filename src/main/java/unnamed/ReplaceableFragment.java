package unnamed;

public class ReplaceableFragment {
    public Object getActivity() {
        return null;
    }
}
