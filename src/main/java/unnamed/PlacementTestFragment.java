package unnamed;

public class PlacementTestFragment {
    public void finishTest() {
    }

    public boolean getContext() {
        return false;
    }

    public boolean getActivity() {
        return false;
    }

    public int level;

    public void updateSection(int p0) {
    }

    public void refreshViews() {
    }
}
