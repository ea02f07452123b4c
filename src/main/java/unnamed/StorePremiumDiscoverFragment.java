/*
 * A premium discovery screen with a close button and two try-now buttons, each wired through press
 * feedback to its own handler. Colours are read in onCreateView, and onDestroyView sets the window
 * colour back to the top colour. sendResult removes this fragment and then posts Event3 with the
 * result code.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

public class StorePremiumDiscoverFragment extends BaseFragment4 {
    /**
     * Stays 0 if onCreateView had no context, in which case onDestroyView sets the window colour
     * to 0.
     */
    public int topColor = 0;
    public int bottomColor = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getContext() != null) {
            this.topColor = getContext().getColor(R.color.app_background);
            this.bottomColor = getContext().getColor(R.color.store_premium_background_bottom_color);
        }
        return layoutInflater.inflate(R.layout.fragment_store_premium_discover, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            EdgeToEdgeHelper.setWindowColor(getActivity().getWindow(), this.topColor);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, not only the first.
        FragmentHelper.registerCallback(this, new DebounceTaskAlt(this, (byte) 8));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getContext() != null) {
            View viewFindViewById = view.findViewById(R.id.closeBtn);
            View viewFindViewById2 = view.findViewById(R.id.handsFreeTryNowBtn);
            View viewFindViewById3 = view.findViewById(R.id.reviewTryNowBtn);
            FragmentClickHandler counter = new FragmentClickHandler(this, (byte) 19);
            // Each button may be missing from the layout, so a null view is skipped.
            if (viewFindViewById != null) {
                new PressFeedbackListener(viewFindViewById, true).setClickHandler(counter);
            }
            if (viewFindViewById2 != null) {
                new PressFeedbackListener(viewFindViewById2, true).setClickHandler(new SessionHolder3(this, (byte) 21));
            }
            if (viewFindViewById3 != null) {
                new PressFeedbackListener(viewFindViewById3, true).setClickHandler(new MultiActionHandler(this, (byte) 20));
            }
        }
    }

    public final void sendResult(int result) {
        if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
        }
        // Both branches post Event3(result, null), so -1 produces the same event as any other
        // code.
        if (result == -1) {
            EventDispatcher.getDefault().post(new Event3(-1, null));
        } else {
            EventDispatcher.getDefault().post(new Event3(result, null));
        }
    }
}
