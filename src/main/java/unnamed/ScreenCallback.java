package unnamed;

import android.view.View;

/**
 * The cancel flow's deferred steps. Kind 0 runs once the view is laid out after a resume and loads
 * the learning stats the stats screens show (once per load: a running or finished load is not
 * started again). Kind 1 runs 300 ms after the flow starts and brings the bee in with its hint.
 */
public final class ScreenCallback implements Runnable {
    public final CancelFlowFragment fragment;
    public final byte kind;

    public ScreenCallback(CancelFlowFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CancelFlowFragment fragment = this.fragment;
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                if (fragment.loadTask == null && !fragment.statsLoaded) {
                    fragment.isResumed = true;
                    fragment.loadTask = new LoadStatsTask(fragment, fragment.getActivity().getApplicationContext(), AppUtils.getCurrentCourseCode(fragment.getActivity()));
                    fragment.loadTask.execute();
                }
                return;
            default:
                if (fragment.beeLayout != null && fragment.beeLayout.getVisibility() != View.VISIBLE) {
                    fragment.beeLayout.setVisibility(View.VISIBLE);
                    if (fragment.loader != null) {
                        fragment.loader.animateHint();
                    }
                }
                return;
        }
    }
}
