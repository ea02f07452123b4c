/*
 * Back-press callback that first asks BackPressHandler. If the handler declines, the callback
 * turns itself off, re-sends the back press through the activity's dispatcher, and turns itself
 * back on.
 */
package unnamed;

public final class FragmentBackCallback extends ListenerBase2 {

    public final BackPressHandler viewModelHolder;
	public final BaseFragment3 fragment;

    public FragmentBackCallback(BackPressHandler viewModelHolder, BaseFragment3 fragment) {
        super(true);
        this.viewModelHolder = viewModelHolder;
        this.fragment = fragment;
    }

    @Override
    public final void onExecute() {
        if (!viewModelHolder.handleBackPressed()) {
            // enabled is cleared before the re-dispatch, and owner, when set, is notified after
            // each change of enabled.
            enabled = false;
            ByteSource callback = owner;
            if(callback != null) {
                callback.invoke();
            }
            try {
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            } finally {
	            enabled = true;
	            callback = owner;
                if(callback != null) {
                    callback.invoke();
                }
            }
        }
    }
}
