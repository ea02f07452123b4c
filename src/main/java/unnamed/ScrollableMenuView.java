package unnamed;

public class ScrollableMenuView {
    public boolean getContext() {
        return false;
    }

    public boolean busy;

    public boolean getActivity() {
        return false;
    }

    public Object menuType;

    public Object screenId;

    public Object getString(int p0) {
        return null;
    }

    public Object getResources() {
        return null;
    }

    public boolean promoDialogShown;

    public boolean menuMode;

    public FragmentManager getChildFragmentManager() {
        return null;
    }

    public Object menuSource;

    public boolean menuRecycler;
}
