package unnamed;

public class ReferralFragment {
    public boolean getActivity() {
        return false;
    }
}
