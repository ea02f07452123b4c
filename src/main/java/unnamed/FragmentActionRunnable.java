/*
 * A Runnable that performs one of two actions on a GiftThreeDaysFragment, chosen by the byte tag
 * given at construction.
 */
package unnamed;

public final class FragmentActionRunnable implements Runnable {
    public final byte type;
    public final GiftThreeDaysFragment fragment;

    public FragmentActionRunnable(GiftThreeDaysFragment fragment2, byte type2) {
        this.type = type2;
        this.fragment = fragment2;
    }

    @Override
    public final void run() {
        byte b = this.type;
        GiftThreeDaysFragment fragment2 = this.fragment;
        switch (b) {
            // Tag 0 builds a BackStackRecord on the activity's fragment manager, then applies i
            // with this fragment and e(true). It does nothing when getActivity() returns null.
            case 0:
                if (fragment2.getActivity() != null) {
                    FragmentHost fm = fragment2.getActivity().getSupportFragmentManager();
                    // getClass() throws if the manager is null, before any record is built.
                    fm.getClass();
                    BackStackRecord ft = new BackStackRecord(fm);
                    ft.i(fragment2);
                    ft.e(true);
                    return;
                }
                return;
            // Any tag other than 0 calls onCloseClick.
            default:
                fragment2.onCloseClick();
                return;
        }
    }
}
