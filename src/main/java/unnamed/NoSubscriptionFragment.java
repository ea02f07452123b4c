/*
 * Fragment that shows search_no_subscription_layout and fills it with the word and phrase counts
 * and a locked message naming the course language. The message also names the native language when
 * it differs. The fragment also shows the subscribe title for the current offer plan and sets a
 * button whose release runs ActionDispatcher5 kind 12. On a configuration change it replaces its
 * child views with a freshly inflated and filled copy of the layout, so resources for the new
 * configuration apply.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public class NoSubscriptionFragment extends BaseFragment3 {

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any NullPointerException during the rebuild is swallowed, for example one from an id
        // missing in the new layout. That can leave the root with no children.
        try {
            ViewGroup rootView = (ViewGroup) getView();
            if (rootView != null) {
                if (getActivity() != null) {
                    // Clears the children without asking for a layout pass; adding the new view
                    // below requests one.
                    rootView.removeAllViewsInLayout();
                    // Inflating with the root but without attaching gives the view the root's
                    // layout params, so it can be filled before it is added.
                    View subTypeLayoutView = getActivity().getLayoutInflater().inflate(R.layout.search_no_subscription_layout, rootView, false);
                    if (subTypeLayoutView != null) {
                        populateViews(subTypeLayoutView);
                        rootView.addView(subTypeLayoutView);
                    }
                }
            }
        }catch (NullPointerException e){

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_no_subscription_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        populateViews(view);
    }

    public final void populateViews(View root) {
        ((TextView) root.findViewById(R.id.woCountTxt)).setText(getResources().getString(R.string.sls_2,
                String.valueOf(AppPreferences.getAvailableResource(getContext(), "words")), String.valueOf(AppPreferences.getAvailableResource(getContext(), "phrases"))));

        TextView lockedTxt = root.findViewById(R.id.locked_text_1);
        // The locked text view is optional. The other ids are used without a null check, so a
        // missing one throws NullPointerException.
        if (lockedTxt != null) {
            int currentCode = AppUtils.getCurrentCourseCode(getActivity());
            int secondCode = AppPreferences.getNativeLanguageCode(getActivity());

            String fLang = AppUtils.getLanguageTitleForApp(getActivity(), currentCode);

            // When the course and native codes differ, sls_1 names both languages; otherwise sls_0
            // names only the course language.
            if (currentCode != secondCode) {
                String sLang = AppUtils.getLanguageTitleForApp(getActivity(), secondCode);
                String t = getResources().getString(R.string.sls_1, fLang, sLang);
                lockedTxt.setText(t);
            } else {
                String t = getResources().getString(R.string.sls_0, fLang);
                lockedTxt.setText(t);
            }
        }

        ((TextViewCustom) root.findViewById(R.id.unlockSearchText)).setText(AppUtils.getSubscribeTitle(getContext(), new OfferHandler(getContext()).getOfferPlan(), -1));

        LinearLayout learnButton = root.findViewById(R.id.locked_layout_button);
        // The button reaches the listener only through its constructor here. Releasing it runs
        // ActionDispatcher5 kind 12 on this fragment.
        PressFeedbackListener btnListener = new PressFeedbackListener(learnButton, true);
        btnListener.setReleaseHandler(new ActionDispatcher5(this, (byte)12));
    }
}
