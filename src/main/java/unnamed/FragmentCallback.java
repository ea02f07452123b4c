package unnamed;

// Small steps of a few screens, chosen by kind: 0 the more menu's section 18 (MoreMenuFragment5) hands back to the
// menu, 4 the today list's callback rebuilds the list, 7 the pause setting's panel is dismissed.
public final class FragmentCallback implements Runnable {
    public final Object target;
    public final byte kind;

    public FragmentCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((MoreMenuFragment5) target).handleAction(18);
                return;
            case 4: {
                YouTodayFragment fragment = (YouTodayFragment) target;
                fragment.updateList(fragment.getView(), true);
                return;
            }
            default:
                ((PauseSettingsFragment) target).dismissPanel();
                return;
        }
    }
}
